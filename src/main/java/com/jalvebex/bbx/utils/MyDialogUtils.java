/*
 * Dialog that sends each click on a listed view, with itself, to one OnCenterItemClickListener.
 */
package com.jalvebex.bbx.utils;

import android.content.Context;
import android.view.View;

/**
 * 编辑昵称、性别弹框
 */
public class MyDialogUtils extends BaseCenterDialog<MyDialogUtils.OnCenterItemClickListener> {

    public MyDialogUtils(Context context, int layoutResID, int[] listenedItems) {
        super(context, layoutResID, listenedItems);
    }

    @Override
    public void onClick(View view) {
        // Set the listener before showing the dialog, since the field is null until
        // setOnCenterItemClickListener runs.
        listener.OnCenterItemClick(this, view);
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(MyDialogUtils dialog, View view);
    }
}
