/*
 * Handles a broadcast received through BaseClickBroadcast. When the application reports it is not
 * in the foreground, it opens MainActivity in a new task with FLAG_ACTIVITY_CLEAR_TOP, so any
 * activities above an existing MainActivity are closed.
 */
package com.jalvebex.bbx;

import android.content.Context;
import android.content.Intent;

import com.jalvebex.bbx.app.MyApp;
import com.belrofen.step.lib.BaseClickBroadcast;

public class MyReceiver extends BaseClickBroadcast {
    private static final String TAG = "MyReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {

        MyApp myApp = (MyApp) context.getApplicationContext();
        /**
         * isForeground()表示app是否在运行
         */
        if (!myApp.isForeground()) {
            // NEW_TASK is needed because a receiver's context is not an activity.
            Intent intentMain = new Intent(context, MainActivity.class);
            intentMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intentMain);
        }
    }
}
