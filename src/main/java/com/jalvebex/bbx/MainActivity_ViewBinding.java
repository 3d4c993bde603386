/*
 * Connects MainActivity's three view fields to views found by id in a root view, and clears them
 * again in unbind. The one-argument constructor uses the activity's decor view as that root.
 * unbind nulls the stored target first, so a second call throws IllegalStateException instead of
 * clearing twice.
 */
package com.jalvebex.bbx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvebex.mall.widget.CommonTabLayout;
import com.jalvebex.mall.widget.CustomViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target,target.getWindow().getDecorView());

    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target,View source) {
        this.target = target;
        // The text names the field in the error raised when the id is not found in source.
        target.fakeStatusBar = Utils.findRequiredView(source,R.id.fake_status_main_bar,"field 'fakeStatusBar'");
        // Also checks that the found view is a CommonTabLayout.
        target.tabLayout = Utils.findRequiredViewAsType(source,R.id.tl_2,"field 'tabLayout'",CommonTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source,R.id.vp_2,"field 'mViewPager'",CustomViewPager.class);

    }
    @Override
    @CallSuper
    public void unbind(){
        MainActivity target = this.target;
        // Guards against a second unbind after the target was already cleared.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.fakeStatusBar = null;
        target.tabLayout = null;
        target.mViewPager = null;
    }
}
