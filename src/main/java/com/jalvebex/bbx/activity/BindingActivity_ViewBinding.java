/*
 * Binds the views of a BindingActivity to its annotated fields and later clears them. The
 * one-argument constructor searches the activity window's decor view; the two-argument one
 * searches any given root. Each required lookup throws if the id is absent or the view has the
 * wrong type. unbind may run once: it drops the target and nulls every field, and a second call
 * throws.
 */
package com.jalvebex.bbx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvebex.bbx.R;

public class BindingActivity_ViewBinding implements Unbinder {
    private BindingActivity target;
    @UiThread
    public BindingActivity_ViewBinding(BindingActivity target){
        this(target,target.getWindow().getDecorView());
    }
    @UiThread
    public BindingActivity_ViewBinding(BindingActivity target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'",TextView.class);
        target.tv_bind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tv_bind'",TextView.class);
        target.mEtphone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtphone'",EditText.class);
        target.mEtcode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtcode'",EditText.class);
        target.mTvcode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvcode'",TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",Toolbar.class);
        target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    }
    @CallSuper

    @Override
    public void unbind() {
        // The target is read into a local so the null check catches a repeat call before any field
        // is touched.
        BindingActivity target = this.target;

        if (target == null) {
            throw  new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.title = null;
        target.tv_bind = null;
        target.mEtphone = null;
        target.mEtcode = null;
        target.mTvcode = null;
        target.toolbar = null;
        target.fakeStatusBar = null;
    }
}
