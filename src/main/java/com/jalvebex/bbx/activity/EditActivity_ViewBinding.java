/*
 * Looks up each bound field of EditActivity by its id and assigns it, either in the activity's
 * decor view or in a given root view. A required view that is absent or has the wrong class makes
 * the lookup throw. unbind nulls the same ten fields and then the target reference. A second
 * unbind therefore throws IllegalStateException instead of clearing twice.
 */
package com.jalvebex.bbx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvebex.bbx.R;

public class EditActivity_ViewBinding implements Unbinder {
    private EditActivity target;

    @UiThread
    public EditActivity_ViewBinding(EditActivity target) {
        // The one-argument form searches the whole window's decor view, so every id must be in the
        // layout set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditActivity_ViewBinding(EditActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.tv_weixinshoukm = Utils.findRequiredViewAsType(source, R.id.tv_weixinshoukm, "field 'tv_weixinshoukm'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // fakeStatusBar and, further down, mRootView are declared as plain View, so they are
        // looked up without a class check.
        target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
        target.mLlname = Utils.findRequiredViewAsType(source, R.id.ll_niackname, "field 'mLlname'", LinearLayout.class);
        target.mLlsex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'mLlsex'", LinearLayout.class);
        target.mLlsigna = Utils.findRequiredViewAsType(source, R.id.ll_signa, "field 'mLlsigna'", LinearLayout.class);
        target.mRootView = Utils.findRequiredView(source, R.id.rl_rootview, "field 'mRootView'");
        target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_wx, "field 'imgQrCode'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a failure below still marks this binding as
        // used.
        this.target = null;

        target.title = null;
        target.tv_sex = null;
        target.tv_weixinshoukm = null;
        target.toolbar = null;
        target.fakeStatusBar = null;
        target.mLlname = null;
        target.mLlsex = null;
        target.mLlsigna = null;
        target.mRootView = null;
        target.imgQrCode = null;
    }
}
