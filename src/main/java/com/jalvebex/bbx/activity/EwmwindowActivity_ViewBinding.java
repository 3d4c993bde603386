/*
 * Connects EwmwindowActivity's close image to its field and drops it on unbind. The one-argument
 * constructor searches the window's decor view. unbind nulls target before the field, so a second
 * call throws IllegalStateException rather than clearing twice.
 */
package com.jalvebex.bbx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvebex.bbx.R;

/**
 * Binds mImgClose by id. The lookup throws if img_close is absent or is not an ImageView.
 */
public class EwmwindowActivity_ViewBinding implements Unbinder {
    private EwmwindowActivity target;

    @UiThread
    public EwmwindowActivity_ViewBinding(EwmwindowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EwmwindowActivity_ViewBinding(EwmwindowActivity target, View source) {
        this.target = target;

        target.mImgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'mImgClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EwmwindowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgClose = null;
    }
}
