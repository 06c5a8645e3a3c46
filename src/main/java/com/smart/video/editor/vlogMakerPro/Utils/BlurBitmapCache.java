package com.smart.video.editor.vlogMakerPro.Utils;

import android.graphics.Bitmap;

/**
 * Holds the blurred background of the picked video so the editor screens can reuse it.
 */
public final class BlurBitmapCache {
    /**
     * A single instance, shared by all screens for the app's lifetime.
     */
    private static final BlurBitmapCache INSTANCE = new BlurBitmapCache();

    /**
     * Null until setBitmap. Each set replaces the previous bitmap, and the cache keeps it in
     * memory until replaced.
     */
    private Bitmap bitmap;

    private BlurBitmapCache() {
    }

    public static BlurBitmapCache getInstance() {
        return INSTANCE;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
