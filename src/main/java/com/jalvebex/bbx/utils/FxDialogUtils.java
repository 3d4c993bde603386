/*
 * Dialog that passes every click on a listed view, along with the dialog itself, to one
 * OnCenterItemClickListener.
 */
package com.jalvebex.bbx.utils;

import android.content.Context;
import android.view.View;

/**
 * 分享方式弹框
 */
public class FxDialogUtils extends BaseCenterDialog<FxDialogUtils.OnCenterItemClickListener> {

    public FxDialogUtils(Context context, int layoutResID, int[] listenedItems) {
        super(context, layoutResID, listenedItems);
    }

    @Override
    public void onClick(View view) {
        // Register the listener before showing: until setOnCenterItemClickListener is called the
        // field is null.
        listener.OnCenterItemClick(this, view);
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(FxDialogUtils dialog, View view);
    }
}
