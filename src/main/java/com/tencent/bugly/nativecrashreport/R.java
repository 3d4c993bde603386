package com.tencent.bugly.nativecrashreport;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        /**
         * app的名字
         */
        public static final int app_name = 0x7f090064;
    }
}
