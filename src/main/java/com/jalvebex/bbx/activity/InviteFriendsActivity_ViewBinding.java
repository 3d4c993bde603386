/*
 * Connects InviteFriendsActivity's annotated view fields to the views in its layout and
 * disconnects them again in unbind.
 */
package com.jalvebex.bbx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvebex.bbx.R;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
  private InviteFriendsActivity target;

  @UiThread
  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    // Without an explicit root, the activity window's decor view is the root searched for every
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; ButterKnife throws when a
    // required id is absent, naming the field in the message.
    target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_friend_container, "field 'mBannerContainer'", FrameLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_chb = Utils.findRequiredViewAsType(source, R.id.tv_chb, "field 'tv_chb'", TextView.class);
    target.et_yqm = Utils.findRequiredViewAsType(source, R.id.et_yqm, "field 'et_yqm'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // fakeStatusBar is declared as a plain View, so it is looked up without a cast.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendsActivity target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerContainer = null;
    target.title = null;
    target.tv_chb = null;
    target.et_yqm = null;
    target.toolbar = null;
    target.fakeStatusBar = null;
  }
}
