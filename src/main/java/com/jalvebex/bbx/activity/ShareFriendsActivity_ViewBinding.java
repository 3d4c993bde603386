/*
 * Fills the nine bound fields of ShareFriendsActivity from a view hierarchy, and clears them again
 * later. The one-argument constructor searches the activity's decor view; the two-argument one
 * searches the given root. Every lookup must find its id with the expected type. unbind nulls the
 * same fields and the stored target, and throws if it is called a second time.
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

public class ShareFriendsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ShareFriendsActivity target;

  @UiThread
  public ShareFriendsActivity_ViewBinding(ShareFriendsActivity target) {
    // The decor view holds the content only after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareFriendsActivity_ViewBinding(ShareFriendsActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_ljfx = Utils.findRequiredViewAsType(source, R.id.tv_ljfx, "field 'tv_ljfx'", TextView.class);
    target.tv_freends_yqm = Utils.findRequiredViewAsType(source, R.id.tv_freends_yqm, "field 'tv_freends_yqm'", TextView.class);
    target.tv_fz = Utils.findRequiredViewAsType(source, R.id.tv_fz, "field 'tv_fz'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    // recyclerView, nodata and error are the three views fillData switches between, so all three
    // must exist in the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareFriendsActivity target = this.target;
    // Throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_ljfx = null;
    target.tv_freends_yqm = null;
    target.tv_fz = null;
    target.toolbar = null;
    target.fakeStatusBar = null;
    target.recyclerView = null;
    target.nodata = null;
    target.error = null;
  }
}
