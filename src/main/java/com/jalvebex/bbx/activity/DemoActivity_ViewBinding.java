/*
 * Binds the title, the toolbar and the status bar placeholder of a DemoActivity. It looks them up
 * in the window's decor view unless another root is passed. Each lookup is required and throws if
 * the id is absent or the type does not match.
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

public class DemoActivity_ViewBinding implements Unbinder {
    private DemoActivity target;
    @UiThread
    public DemoActivity_ViewBinding(DemoActivity target){
        this(target,target.getWindow().getDecorView());
    }
    @UiThread
    public DemoActivity_ViewBinding(DemoActivity target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'",TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",Toolbar.class);
        target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");

    }
    @CallSuper

    @Override
    public void unbind() {
        // The target is copied to a local before the null check, so the three fields can still be
        // nulled after this.target is cleared. A second unbind finds null and throws.
        DemoActivity target = this.target;

        if (target == null) {
            throw  new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.title = null;
        target.toolbar = null;
        target.fakeStatusBar = null;
    }
}
