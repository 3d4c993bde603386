package com.belrofen.step.lib;

// 计步服务对外接口
interface ISportStepInterface {
    // 今日步数
    int getCurrentTimeSportStep();
}
