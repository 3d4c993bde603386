/*
 * Shows a title-less dialog with the update notes; a tap on the update button downloads the APK
 * and, once it is written, opens the system installer on a FileProvider uri. The dialog object
 * itself is the request tag, which is how its dismiss listener reaches the running download.
 */
package com.jalvebex.bbx.updater.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.jalvebex.bbx.R;
import com.jalvebex.bbx.updater.AppUpdater;
import com.jalvebex.bbx.updater.bean.DownloadBean;
import com.jalvebex.bbx.updater.net.INetDownloadCallback;
import com.jalvebex.mall.utils.ToastUtils;

import java.io.File;

/**
 * 版本更新对话框: shows the update notes; "立即更新" downloads the APK into the cache dir and hands
 * it to the system installer. Closing the dialog cancels the download.
 */
public class UpdateVersionShowDoalog {

    public static void show(final Activity activity, final DownloadBean bean) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update);
        ((TextView) dialog.findViewById(R.id.tv_update_content)).setText(bean.getContent());
        final TextView tvUpdate = dialog.findViewById(R.id.tv_update);
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button prevents a second parallel download into the same file;
                // failed turns it back on for a retry.
                tvUpdate.setEnabled(false);
                // A fixed name in the cache dir, so each download overwrites the last one.
                final File apk = new File(activity.getCacheDir(), "bbx.apk");
                AppUpdater.getInstance().getNetManager().download(bean.getUrl(), apk, new INetDownloadCallback() {
                    @Override
                    public void success(File apkFile) {
                        // Dismissing fires the cancel listener, but the finished download has no
                        // call left to cancel.
                        dialog.dismiss();
                        install(activity, apkFile);
                    }

                    @Override
                    public void failed(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showShort("下载失败");
                        tvUpdate.setEnabled(true);
                    }
                }, dialog);
            }
        });
        dialog.setOnDismissListener(d -> AppUpdater.getInstance().getNetManager().cancel(dialog));
        dialog.show();
    }

    private static void install(Activity activity, File apk) {
        // The authority has to match a FileProvider the app declares, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, "com.jalvebex.bbx.fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Without this grant the installer could not read the content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
