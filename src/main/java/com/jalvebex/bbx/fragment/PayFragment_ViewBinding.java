/*
 * Attaches PayFragment's four layout views to its fields by id and clears them again on unbind.
 * The fields can be used only after the constructor has run, and unbind may be called only once.
 */
package com.jalvebex.bbx.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvebex.bbx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayFragment_ViewBinding implements Unbinder {
  private PayFragment target;

  @UiThread
  public PayFragment_ViewBinding(PayFragment target, View source) {
    this.target = target;

    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    // Each lookup casts to the field's type. A missing id or a mismatched widget makes the helper
    // throw, so the layout must define all four ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pay_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mBannerPayContainer = Utils.findRequiredViewAsType(source, R.id.banner_pay_container, "field 'mBannerPayContainer'", FrameLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.recyclerView = null;
    target.mBannerPayContainer = null;
    target.mRefreshLayout = null;
  }
}
