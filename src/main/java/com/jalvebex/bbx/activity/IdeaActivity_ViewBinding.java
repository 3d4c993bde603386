/*
 * Views are looked up under the root given to the constructor, so the feedback layout must already
 * be set. Each field is cast to the class it expects, for example EditText for the two inputs.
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

/**
 * Binds IdeaActivity's six view fields by id, and unbind() nulls them again.
 */
public class IdeaActivity_ViewBinding implements Unbinder {
  private IdeaActivity target;

  @UiThread
  public IdeaActivity_ViewBinding(IdeaActivity target) {
    // The root defaults to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdeaActivity_ViewBinding(IdeaActivity target, View source) {
    this.target = target;

    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredViewAsType casts to EditText and throws, naming 'et_contact', if the id is
    // missing or the view is of another class.
    target.et_contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'et_contact'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdeaActivity target = this.target;
    // unbind works once; target is cleared first, so any later call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.toolbar = null;
    target.title = null;
    target.et_contact = null;
    target.et_content = null;
    target.tv_submit = null;
  }
}
