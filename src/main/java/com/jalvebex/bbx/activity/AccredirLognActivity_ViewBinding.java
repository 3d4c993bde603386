/*
 * Construct only after the activity's layout is set, since views are looked up under its window;
 * unbind may be called once.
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

/**
 * Binds AccredirLognActivity's four view fields by id, and unbind() nulls them again.
 */
public class AccredirLognActivity_ViewBinding implements Unbinder {
  private AccredirLognActivity target;

  @UiThread
  public AccredirLognActivity_ViewBinding(AccredirLognActivity target) {
    // With no root given, the search starts at the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccredirLognActivity_ViewBinding(AccredirLognActivity target, View source) {
    this.target = target;

    // Kept as a plain View, so no cast is checked; a missing id throws with the quoted field name
    // in the message.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccredirLognActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.toolbar = null;
    target.title = null;
    target.tv_login = null;
  }
}
