/*
 * A drawable that paints a placeholder picture at the full screen width and a 4:3 height, drawing
 * whatever the protected drawable field holds.
 */
package com.jalvebex.bbx.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.jalvebex.bbx.R;

public class URLDrawable extends BitmapDrawable {
    protected Drawable drawable;

    public URLDrawable(Context context) {
        // 使用默认大小并显示占位图
        setBounds(getDefaultImageBounds(context));
        this.drawable = context.getResources().getDrawable(R.mipmap.__picker_ic_photo_black_48dp);
        this.drawable.setBounds(getDefaultImageBounds(context));

    }

    @Override
    public void draw(Canvas canvas) {
        // Nothing is painted while the field is null.
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }

    /**
     * 获取默认图片大小
     */
    public Rect getDefaultImageBounds(Context context) {
        // The context must be an Activity or the cast fails; a 1080-pixel-wide display gives
        // bounds of 1080 by 810.
        int width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        int height = width * 3 / 4;
        return new Rect(0, 0, width, height);
    }
}
