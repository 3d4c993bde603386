/*
 * Fills the nine annotated view fields of a CashActivity from a view tree and clears them again.
 * The one-argument constructor uses the activity window's decor view as the root. Every lookup is
 * required, so a missing id or a view of the wrong class throws during construction. fakeStatusBar
 * is found as a plain View, and the other fields are cast to their declared types.
 */
package com.jalvebex.bbx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvebex.bbx.R;

public class CashActivity_ViewBinding implements Unbinder {
    private CashActivity target;
    @UiThread
    public CashActivity_ViewBinding(CashActivity target){
        this(target,target.getWindow().getDecorView());
    }
    @UiThread
    public CashActivity_ViewBinding(CashActivity target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'",TextView.class);
        target.tv_jb = Utils.findRequiredViewAsType(source, R.id.tv_jb, "field 'tv_jb'",TextView.class);
        target.tv_q = Utils.findRequiredViewAsType(source, R.id.tv_q, "field 'tv_q'",TextView.class);
        target.tv_wxname = Utils.findRequiredViewAsType(source, R.id.tv_wxname, "field 'tv_wxname'",TextView.class);
        target.tv_jxjl = Utils.findRequiredViewAsType(source, R.id.tv_jxjl, "field 'tv_jxjl'",TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",Toolbar.class);
        target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'",RecyclerView.class);
        target.mTvtx = Utils.findRequiredViewAsType(source, R.id.tv_tx, "field 'mTvtx'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran, so a second call throws IllegalStateException
        // instead of touching the activity again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        CashActivity target = this.target;
        // Clearing the reference first makes any later unbind fail the check above. The fields are
        // then nulled through the local copy, so the activity holds none of the views.
        this.target=null;

        target.title=null;
        target.tv_jb=null;
        target.tv_q=null;
        target.tv_wxname=null;
        target.tv_jxjl=null;
        target.toolbar=null;
        target.fakeStatusBar=null;
        target.mRecyclerView=null;
        target.mTvtx=null;

    }
}
