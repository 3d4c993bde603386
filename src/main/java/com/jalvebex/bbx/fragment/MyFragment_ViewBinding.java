/*
 * Connects a MyFragment to the views in its inflated layout, then disconnects it again. The
 * constructor finds each view by resource id inside source and writes it into the matching field
 * of target. unbind sets those same fields back to null, so the fragment stops referencing the
 * view tree. The fields can be used only after the constructor has run, and unbind may be called
 * only once per instance.
 */
package com.jalvebex.bbx.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvebex.bbx.R;
import com.jalvebex.bbx.widget.CircleImageView;
import com.youth.banner.Banner;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; it is null afterwards, which is how
   * unbind detects a repeated call.
   */
  private MyFragment target;

  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // fakeStatusBar is fetched as a plain View with no cast. Every other lookup also checks the
    // view's class. If an id is missing or a view has the wrong class, the Butter Knife helper
    // throws, and the quoted text names the field.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.mBannerMyContainer = Utils.findRequiredViewAsType(source, R.id.banner_my_container, "field 'mBannerMyContainer'", FrameLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mLlfk = Utils.findRequiredViewAsType(source, R.id.ll_fk, "field 'mLlfk'", LinearLayout.class);
    target.mLlkh = Utils.findRequiredViewAsType(source, R.id.ll_kh, "field 'mLlkh'", LinearLayout.class);
    target.mLlwdtg = Utils.findRequiredViewAsType(source, R.id.ll_wdtg, "field 'mLlwdtg'", LinearLayout.class);
    target.mLlset = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'mLlset'", LinearLayout.class);
    target.mLlzq = Utils.findRequiredViewAsType(source, R.id.ll_zq, "field 'mLlzq'", LinearLayout.class);
    target.ll_jb = Utils.findRequiredViewAsType(source, R.id.ll_jb, "field 'll_jb'", LinearLayout.class);
    target.ll_lx = Utils.findRequiredViewAsType(source, R.id.ll_lx, "field 'll_lx'", LinearLayout.class);
    target.ll_yqm = Utils.findRequiredViewAsType(source, R.id.ll_yqm, "field 'll_yqm'", LinearLayout.class);
    target.ll_zm = Utils.findRequiredViewAsType(source, R.id.ll_zm, "field 'll_zm'", LinearLayout.class);
    target.mLlLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'mLlLogin'", LinearLayout.class);
    target.mTvbjnumber = Utils.findRequiredViewAsType(source, R.id.tv_jb_numbedr, "field 'mTvbjnumber'", TextView.class);
    target.mTvqq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'mTvqq'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_yaoqingm = Utils.findRequiredViewAsType(source, R.id.tv_yaoqingm, "field 'tv_yaoqingm'", TextView.class);
    target.tv_dl = Utils.findRequiredViewAsType(source, R.id.tv_dl, "field 'tv_dl'", TextView.class);
    // The header image is cast to the app's CircleImageView, so the layout must use that widget
    // for img_head.
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", CircleImageView.class);
    target.tv_lj = Utils.findRequiredViewAsType(source, R.id.tv_lj, "field 'tv_lj'", TextView.class);
    target.ll_apk = Utils.findRequiredViewAsType(source, R.id.ll_apk, "field 'll_apk'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind call fails loudly instead of quietly repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, so a field added to one list must
    // also be added to the other.
    target.fakeStatusBar = null;
    target.mBannerMyContainer = null;
    target.mBanner = null;
    target.mLlfk = null;
    target.mLlkh = null;
    target.mLlwdtg = null;
    target.mLlset = null;
    target.mLlzq = null;
    target.ll_jb = null;
    target.ll_lx = null;
    target.ll_yqm = null;
    target.ll_zm = null;
    target.mLlLogin = null;
    target.mTvbjnumber = null;
    target.mTvqq = null;
    target.tv_name = null;
    target.tv_yaoqingm = null;
    target.tv_dl = null;
    target.img_head = null;
    target.tv_lj = null;
    target.ll_apk = null;
  }
}
