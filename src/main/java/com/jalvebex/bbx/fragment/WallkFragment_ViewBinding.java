/*
 * Fills each bound view field of WallkFragment from the inflated layout, then nulls them all in
 * unbind. A view missing from the layout makes construction fail instead of leaving a field null.
 */
package com.jalvebex.bbx.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvebex.bbx.R;
import com.jalvebex.bbx.widget.MutiProgress;

public class WallkFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks the bindings as cleared.
   */
  private WallkFragment target;

  @UiThread
  public WallkFragment_ViewBinding(WallkFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from source, naming the quoted field in its
    // message.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.mTvstepNumber = Utils.findRequiredViewAsType(source, R.id.tv_step_number, "field 'mTvstepNumber'", TextView.class);
    target.mTvglnuber = Utils.findRequiredViewAsType(source, R.id.tv_glnuber, "field 'mTvglnuber'", TextView.class);
    target.mTvkllnumber = Utils.findRequiredViewAsType(source, R.id.tv_kllnumber, "field 'mTvkllnumber'", TextView.class);
    target.mTvtotalstepNumber = Utils.findRequiredViewAsType(source, R.id.tv_totalstepnumber, "field 'mTvtotalstepNumber'", TextView.class);
    target.mTvexchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'mTvexchange'", TextView.class);
    target.mTvhdgz = Utils.findRequiredViewAsType(source, R.id.tv_hdgz, "field 'mTvhdgz'", TextView.class);
    // The AsType variants also check that the view is the given class.
    target.mutiProgress = Utils.findRequiredViewAsType(source, R.id.mp_1, "field 'mutiProgress'", MutiProgress.class);
    target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'mBannerContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WallkFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.mTvstepNumber = null;
    target.mTvglnuber = null;
    target.mTvkllnumber = null;
    target.mTvtotalstepNumber = null;
    target.mTvexchange = null;
    target.mTvhdgz = null;
    target.mutiProgress = null;
    target.mBannerContainer = null;
  }
}
