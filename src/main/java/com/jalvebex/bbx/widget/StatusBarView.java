/*
 * A bare View subclass with no drawing or sizing of its own, usable from layout XML or from code.
 */
package com.jalvebex.bbx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StatusBarView extends View {
    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context) {
        super(context);
    }
}
