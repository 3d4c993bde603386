package com.jalvebex.bbx.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * Shared part of the dialog helpers: a dialog without title that shows the given layout; clicks on
 * the listed view ids go to onClick, which each helper hands to its own listener type L.
 */
public abstract class BaseCenterDialog<L> extends Dialog implements View.OnClickListener {

    protected L listener;

    public BaseCenterDialog(Context context, int layoutResID, int[] listenedItems) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResID);
        for (int id : listenedItems) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnCenterItemClickListener(L listener) {
        this.listener = listener;
    }
}
