package com.jalvebex.bbx.baseadapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Despite its name this is the photo viewer's ViewPager (id viewpager in activity_photo).
 */
public class PhotoPagerAdapter extends ViewPager {

    public PhotoPagerAdapter(Context context) {
        super(context);
    }

    public PhotoPagerAdapter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
