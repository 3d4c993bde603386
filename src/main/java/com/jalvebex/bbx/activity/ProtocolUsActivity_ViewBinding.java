/*
 * Construct only after the layout is set, and call unbind only once.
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
 * Binds ProtocolUsActivity's four view fields by id, and unbind() nulls them again.
 */
public class ProtocolUsActivity_ViewBinding implements Unbinder {
  private ProtocolUsActivity target;

  @UiThread
  public ProtocolUsActivity_ViewBinding(ProtocolUsActivity target) {
    // Without an explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtocolUsActivity_ViewBinding(ProtocolUsActivity target, View source) {
    this.target = target;

    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Throws with field 'tv_content' in the message if the id is missing or the view is not a
    // TextView.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtocolUsActivity target = this.target;
    // The first unbind clears target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.toolbar = null;
    target.title = null;
    target.tv_content = null;
  }
}
