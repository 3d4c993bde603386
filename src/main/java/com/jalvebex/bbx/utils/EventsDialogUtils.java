/*
 * Dialog that hands each click on one of its listed views, together with itself, to a single
 * OnCenterItemClickListener.
 */
package com.jalvebex.bbx.utils;

import android.content.Context;
import android.view.View;

/**
 * 活动规则弹框
 */
public class EventsDialogUtils extends BaseCenterDialog<EventsDialogUtils.OnCenterItemClickListener> {

    public EventsDialogUtils(Context context, int layoutResID, int[] listenedItems) {
        super(context, layoutResID, listenedItems);
    }

    @Override
    public void onClick(View view) {
        // The listener is null until setOnCenterItemClickListener runs, so set it before the
        // dialog can be clicked.
        listener.OnCenterItemClick(this, view);
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(EventsDialogUtils dialog, View view);
    }
}
