/*
 * Loads an image from a URL into an ImageView through Glide.
 */
package com.jalvebex.bbx.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class PhotoUtils {

    /**
     * 用 Glide 把网络图片加载到 view 里
     */
    public static void getPhoto(ImageView view, String url, Context context) {
        // The request is bound to the given context, and the image shows once Glide has fetched
        // it.
        Glide.with(context).load(url).into(view);
    }
}
