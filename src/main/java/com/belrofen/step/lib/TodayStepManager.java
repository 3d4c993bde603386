/*
 * Starts the step-counting service with an explicit intent on the application context.
 */
package com.belrofen.step.lib;

import android.app.Application;
import android.content.Intent;

public class TodayStepManager {

    /**
     * 启动计步服务
     */
    public static void startTodayStepService(Application application) {
        application.startService(new Intent(application, TodayStepService.class));
    }
}
