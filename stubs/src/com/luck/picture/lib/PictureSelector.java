// Stand-in for PictureSelector 2.x (com.luck.picture.lib), not the vendor's code: the builder starts the
// system's image picker or camera, and obtainMultipleResult turns the answer into file paths.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    /** Application context of the last created selector: where picked images are copied to. */
    static Context sContext;
    /** The file the camera was asked to write, read back when the camera returns no data. */
    static File sCameraFile;
    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        sContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, true);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            if (sCameraFile != null) {
                result.add(new LocalMedia(sCameraFile.getPath()));
            }
        } else if ("file".equals(uri.getScheme())) {
            result.add(new LocalMedia(uri.getPath()));
        } else {
            File copy = new File(sContext.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = sContext.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(copy)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                result.add(new LocalMedia(copy.getPath()));
            } catch (IOException e) {
                Log.e("PictureSelector", "copy " + uri, e);
            }
        }
        return result;
    }
}
