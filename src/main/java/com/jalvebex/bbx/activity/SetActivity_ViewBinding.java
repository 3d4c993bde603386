/*
 * Binds the views of the SetActivity layout to the activity's fields, and later clears them. The
 * constructor looks up each view by id under a root view and casts it to the field's type. unbind
 * sets those fields back to null and drops the target, so each binding can be released only once.
 */
package com.jalvebex.bbx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvebex.bbx.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null here means the binding was already
   * released, which unbind checks first.
   */
  private SetActivity target;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(SetActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, fails here, and the quoted
    // field name is used in the error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mTvbuffer = Utils.findRequiredViewAsType(source, R.id.tv_buffer, "field 'mTvbuffer'", TextView.class);
    target.mTvcurrentversion = Utils.findRequiredViewAsType(source, R.id.tv_currentversion, "field 'mTvcurrentversion'", TextView.class);
    target.tv_out = Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'tv_out'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Looked up as a plain View, so no type cast is checked for this field.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.mLlzh = Utils.findRequiredViewAsType(source, R.id.ll_zhaq, "field 'mLlzh'", LinearLayout.class);
    target.mLledit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'mLledit'", LinearLayout.class);
    target.mLlbuffer = Utils.findRequiredViewAsType(source, R.id.ll_buffer, "field 'mLlbuffer'", LinearLayout.class);
    target.ll_gy = Utils.findRequiredViewAsType(source, R.id.ll_gy, "field 'll_gy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    // A second call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mTvbuffer = null;
    target.mTvcurrentversion = null;
    target.tv_out = null;
    target.toolbar = null;
    target.fakeStatusBar = null;
    target.mLlzh = null;
    target.mLledit = null;
    target.mLlbuffer = null;
    target.ll_gy = null;
  }
}
