/*
 * Dialog that forwards each click on one of its listed views, with the dialog, to a single
 * OnCenterItemClickListener.
 */
package com.jalvebex.bbx.utils;

import android.content.Context;
import android.view.View;

/**
 * 启动时的用户协议与隐私政策弹框
 */
public class LaunchDialogUtils extends BaseCenterDialog<LaunchDialogUtils.OnCenterItemClickListener> {

    public LaunchDialogUtils(Context context, int layoutResID, int[] listenedItems) {
        super(context, layoutResID, listenedItems);
    }

    @Override
    public void onClick(View view) {
        // The listener field stays null until setOnCenterItemClickListener runs, so set it before
        // any click.
        listener.OnCenterItemClick(this, view);
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(LaunchDialogUtils dialog, View view);
    }
}
