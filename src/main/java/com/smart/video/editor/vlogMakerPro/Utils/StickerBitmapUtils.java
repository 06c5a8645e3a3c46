package com.smart.video.editor.vlogMakerPro.Utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Turns a sticker's drawable into a bitmap that can be saved.
 */
public final class StickerBitmapUtils {

    private StickerBitmapUtils() {
    }

    /**
     * Draws the drawable into a bitmap of its intrinsic size (its bounds when it has none).
     */
    public static Bitmap toBitmap(Drawable drawable) {
        Rect bounds = drawable.getBounds();
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : bounds.width();
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : bounds.height();
        // At least 1x1, because a bitmap can't have a zero size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        // getBounds may return the drawable's own rect, which setBounds changes, so a copy is kept
        // for restoring.
        Rect old = new Rect(bounds);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        // The old bounds are restored so the sticker keeps its place where it is shown.
        drawable.setBounds(old);
        return bitmap;
    }
}
