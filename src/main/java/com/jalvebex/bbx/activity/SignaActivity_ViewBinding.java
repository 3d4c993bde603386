/*
 * Binds the six fields of SignaActivity to views found by id, and clears them again. Each lookup
 * is required and type-checked. unbind nulls the fields and the stored target, so a second call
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

public class SignaActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private SignaActivity target;

  @UiThread
  public SignaActivity_ViewBinding(SignaActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignaActivity_ViewBinding(SignaActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et_signa = Utils.findRequiredViewAsType(source, R.id.et_signa, "field 'et_signa'", EditText.class);
    target.tv_signa_cancel = Utils.findRequiredViewAsType(source, R.id.tv_signa_cancel, "field 'tv_signa_cancel'", TextView.class);
    target.tv_signa_sure = Utils.findRequiredViewAsType(source, R.id.tv_signa_sure, "field 'tv_signa_sure'", TextView.class);
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SignaActivity target = this.target;
    // Refuses a repeated unbind instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.et_signa = null;
    target.tv_signa_cancel = null;
    target.tv_signa_sure = null;
    target.fakeStatusBar = null;
  }
}
