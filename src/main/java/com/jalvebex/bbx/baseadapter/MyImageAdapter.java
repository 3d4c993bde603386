/*
 * Feeds a ViewPager: each page's ImageView is created when the pager asks for it, Glide loads the
 * image into it, and the view is removed again when the pager destroys that page.
 */
package com.jalvebex.bbx.baseadapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * One ImageView per page. imageMode 2 loads urls as local file paths; otherwise they are loaded as
 * network addresses.
 */
public class MyImageAdapter extends PagerAdapter {
    private String[] urls;
    private Context context;
    private int imageMode;

    public MyImageAdapter(String[] urls, Context context, int imageMode) {
        this.urls = urls;
        this.context = context;
        this.imageMode = imageMode;
    }

    @Override
    public int getCount() {
        // The page count is the length of the url array.
        return urls.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        if (imageMode == 2) {
            Glide.with(context).load(new File(urls[position])).into(imageView);
        } else {
            Glide.with(context).load(urls[position]).into(imageView);
        }
        // The view fills the container in both directions.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added and returned as the key.
        container.removeView((View) object);
    }
}
