package com.belrofen.step.lib;

import android.content.BroadcastReceiver;

/**
 * Receiver of a tap on the step notification; the app declares its subclass for ACTION_CLICK.
 */
public abstract class BaseClickBroadcast extends BroadcastReceiver {
    public static final String ACTION_CLICK = "com.belrofen.step.lib.ACTION_CLICK";
}
