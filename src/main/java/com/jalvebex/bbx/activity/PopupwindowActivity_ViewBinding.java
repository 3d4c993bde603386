/*
 * Field names here differ from their ids, so the id-to-field pairs below decide which view lands
 * in which field.
 */
package com.jalvebex.bbx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvebex.bbx.R;

/**
 * Binds PopupwindowActivity's five view fields by id, and unbind() nulls them again.
 */
public class PopupwindowActivity_ViewBinding implements Unbinder {
  private PopupwindowActivity target;

  @UiThread
  public PopupwindowActivity_ViewBinding(PopupwindowActivity target) {
    // The default root is the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopupwindowActivity_ViewBinding(PopupwindowActivity target, View source) {
    this.target = target;

    // Id tv_number goes into field mTvnuber; the quoted name is what the exception message shows
    // if the view is missing or of the wrong type.
    target.mTvnuber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvnuber'", TextView.class);
    target.mImggb = Utils.findRequiredViewAsType(source, R.id.img_gb_pop, "field 'mImggb'", ImageView.class);
    target.mTvtime = Utils.findRequiredViewAsType(source, R.id.tv_time_pop, "field 'mTvtime'", TextView.class);
    target.tv_double = Utils.findRequiredViewAsType(source, R.id.tv_double, "field 'tv_double'", TextView.class);
    // Cast to FrameLayout, so the layout must use that class or a subclass for this id.
    target.banner_pop_container = Utils.findRequiredViewAsType(source, R.id.banner_pop_container, "field 'banner_pop_container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupwindowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind throws.
    this.target = null;

    target.mTvnuber = null;
    target.mImggb = null;
    target.mTvtime = null;
    target.tv_double = null;
    target.banner_pop_container = null;
  }
}
