/*
 * Binds title, toolbar, fakeStatusBar and wvTask of FictionAddGomeActivity by id, throwing at bind
 * time if an id is missing or has the wrong class. unbind nulls the same four fields, so the
 * activity must not touch them afterwards. It throws IllegalStateException if called a second
 * time.
 */
package com.jalvebex.bbx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvebex.bbx.R;
import com.tencent.smtt.sdk.WebView;

public class FictionAddGomeActivity_ViewBinding implements Unbinder {
    private FictionAddGomeActivity target;

    @UiThread
    public FictionAddGomeActivity_ViewBinding(FictionAddGomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FictionAddGomeActivity_ViewBinding(FictionAddGomeActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
        // The class check is against the X5 WebView from com.tencent.smtt.sdk, so a layout that
        // declares the platform WebView under wv_task fails here.
        target.wvTask = Utils.findRequiredViewAsType(source, R.id.wv_task, "field 'wvTask'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FictionAddGomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.toolbar = null;
        target.fakeStatusBar = null;
        target.wvTask = null;
    }
}
