/*
 * Binds MyWalletActivity's annotated fields to the views in its layout when constructed and clears
 * them in unbind, so the activity holds no view references after unbinding.
 */
package com.jalvebex.bbx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvebex.bbx.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the window's decor view as the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
    this.target = target;

    // Each required lookup finds the view by id and casts it to the declared type; ButterKnife
    // throws if an id is missing, so the layout must contain all eleven ids bound here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_myglod = Utils.findRequiredViewAsType(source, R.id.tv_myglod, "field 'tv_myglod'", TextView.class);
    target.tv_myglodmoney = Utils.findRequiredViewAsType(source, R.id.tv_myglodmoney, "field 'tv_myglodmoney'", TextView.class);
    target.tv_todayglod = Utils.findRequiredViewAsType(source, R.id.tv_todayglod, "field 'tv_todayglod'", TextView.class);
    target.tv_cash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tv_cash'", TextView.class);
    target.tv_totalearnglod = Utils.findRequiredViewAsType(source, R.id.tv_totalearnglod, "field 'tv_totalearnglod'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // fakeStatusBar is a plain View, so it is looked up without a cast.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    // The list, empty and error containers bound here are the views whose visibility fillData
    // switches.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.wallet_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlnodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'mLlnodata'", LinearLayout.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's view references; the order of these assignments does
    // not matter.
    target.title = null;
    target.tv_myglod = null;
    target.tv_myglodmoney = null;
    target.tv_todayglod = null;
    target.tv_cash = null;
    target.tv_totalearnglod = null;
    target.toolbar = null;
    target.fakeStatusBar = null;
    target.mRecyclerView = null;
    target.mLlnodata = null;
    target.error = null;
  }
}
