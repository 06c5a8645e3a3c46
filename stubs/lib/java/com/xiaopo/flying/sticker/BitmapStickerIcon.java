// Stand-in for the sticker library's BitmapStickerIcon: a drawable at one corner of the chosen sticker.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

public class BitmapStickerIcon {
    static final float RADIUS = 30f;

    final Drawable drawable;
    /** 0 top left, 1 top right, 2 bottom left, 3 bottom right. */
    final int gravity;
    StickerIconEvent event;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }

    public void setIconEvent(StickerIconEvent event) {
        this.event = event;
    }

    void draw(Canvas canvas, PointF at) {
        drawable.setBounds((int) (at.x - RADIUS), (int) (at.y - RADIUS), (int) (at.x + RADIUS), (int) (at.y + RADIUS));
        drawable.draw(canvas);
    }
}
