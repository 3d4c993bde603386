/*
 * Copies the current text of a TextView to the system clipboard and confirms with a toast.
 */
package com.jalvebex.bbx.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.jalvebex.mall.utils.ToastUtils;

/**
 * 复制 textView 的文字到剪贴板。
 */
public class CopyButtonLibrary {
    private Context context;
    private TextView textView;

    public CopyButtonLibrary(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    public void copy() {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is read when copy runs, not at construction, so later edits to the view are
        // what gets copied; the clip label is text.
        cm.setPrimaryClip(ClipData.newPlainText("text", textView.getText()));
        ToastUtils.showShort("复制成功");
    }
}
