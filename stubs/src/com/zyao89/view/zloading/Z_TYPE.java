// Stand-in for the ZLoading library (com.zyao89.view.zloading), not the vendor's code: only what the project calls.
package com.zyao89.view.zloading;

public enum Z_TYPE {
    CHART_RECT
}
