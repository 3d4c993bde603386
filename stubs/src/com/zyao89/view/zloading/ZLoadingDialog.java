// Stand-in for the ZLoading library (com.zyao89.view.zloading), not the vendor's code: a plain dialog with
// a spinning ProgressBar and the hint text.
package com.zyao89.view.zloading;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ZLoadingDialog extends Dialog {
    private final ProgressBar progressBar;
    private final TextView hint;

    public ZLoadingDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        progressBar = new ProgressBar(context);
        hint = new TextView(context);
        root.addView(progressBar);
        root.addView(hint);
        setContentView(root);
        setCanceledOnTouchOutside(false);
    }

    /** The stand-in has one look for every type. */
    public ZLoadingDialog setLoadingBuilder(Z_TYPE type) {
        return this;
    }

    public ZLoadingDialog setLoadingColor(int color) {
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
        hint.setTextColor(color);
        return this;
    }

    public ZLoadingDialog setHintText(String text) {
        hint.setText(text);
        return this;
    }
}
