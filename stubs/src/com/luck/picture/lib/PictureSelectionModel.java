// Stand-in for PictureSelector 2.x (com.luck.picture.lib), not the vendor's code: the builder settings are
// kept but the system picker and camera do the work.
package com.luck.picture.lib;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private final boolean camera;
    final Map<String, Object> options = new HashMap<>();

    PictureSelectionModel(PictureSelector selector, boolean camera) {
        this.selector = selector;
        this.camera = camera;
    }

    private PictureSelectionModel set(String name, Object value) {
        options.put(name, value);
        return this;
    }

    public PictureSelectionModel theme(int styleId) { return set("theme", styleId); }
    /**
     * Only stored: ACTION_PICK returns a single image, while the real PictureSelector lets the
     * user pick up to this many.
     */
    public PictureSelectionModel maxSelectNum(int n) { return set("maxSelectNum", n); }
    public PictureSelectionModel minSelectNum(int n) { return set("minSelectNum", n); }
    public PictureSelectionModel imageSpanCount(int n) { return set("imageSpanCount", n); }
    public PictureSelectionModel selectionMode(int mode) { return set("selectionMode", mode); }
    public PictureSelectionModel previewImage(boolean b) { return set("previewImage", b); }
    public PictureSelectionModel previewVideo(boolean b) { return set("previewVideo", b); }
    public PictureSelectionModel isCamera(boolean b) { return set("isCamera", b); }
    public PictureSelectionModel isZoomAnim(boolean b) { return set("isZoomAnim", b); }
    public PictureSelectionModel setOutputCameraPath(String path) { return set("outputCameraPath", path); }
    /**
     * Crop and compress settings are only stored; the result comes back uncropped and
     * uncompressed, whereas the real library crops and compresses it before returning.
     */
    public PictureSelectionModel enableCrop(boolean b) { return set("enableCrop", b); }
    public PictureSelectionModel compress(boolean b) { return set("compress", b); }
    public PictureSelectionModel synOrAsy(boolean b) { return set("synOrAsy", b); }
    public PictureSelectionModel compressSavePath(String path) { return set("compressSavePath", path); }
    public PictureSelectionModel glideOverride(int width, int height) { return set("glideOverride", new int[]{width, height}); }
    public PictureSelectionModel hideBottomControls(boolean b) { return set("hideBottomControls", b); }
    public PictureSelectionModel freeStyleCropEnabled(boolean b) { return set("freeStyleCropEnabled", b); }
    public PictureSelectionModel circleDimmedLayer(boolean b) { return set("circleDimmedLayer", b); }
    public PictureSelectionModel showCropFrame(boolean b) { return set("showCropFrame", b); }
    public PictureSelectionModel showCropGrid(boolean b) { return set("showCropGrid", b); }
    public PictureSelectionModel selectionMedia(List<LocalMedia> list) { return set("selectionMedia", list); }
    public PictureSelectionModel previewEggs(boolean b) { return set("previewEggs", b); }
    public PictureSelectionModel cropCompressQuality(int q) { return set("cropCompressQuality", q); }
    public PictureSelectionModel minimumCompressSize(int kb) { return set("minimumCompressSize", kb); }
    public PictureSelectionModel scaleEnabled(boolean b) { return set("scaleEnabled", b); }

    /** Starts the system image picker, or the camera writing to a file in the cache dir, for requestCode. */
    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            PictureSelector.sCameraFile = new File(selector.activity.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            // the camera app writes through the app's FileProvider (cache-path in res/xml/file_paths.xml)
            Uri uri = FileProvider.getUriForFile(selector.activity,
                    selector.activity.getPackageName() + ".fileprovider", PictureSelector.sCameraFile);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            PictureSelector.sCameraFile = null;
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        selector.activity.startActivityForResult(intent, requestCode);
    }
}
