// Stand-in for the sticker library's Sticker: a drawable with a centre, a scale and an angle.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

/** Geometry is in the StickerView's pixels: the drawable's own size times the scale, turned about the centre. */
public abstract class Sticker {
    final PointF centre = new PointF();
    float scale = 1f;
    float angle;

    /** The drawable shown. */
    public abstract Drawable e();

    /** Width as shown (unturned). */
    public float d() {
        return Math.max(1, e().getIntrinsicWidth()) * scale;
    }

    /** Height as shown (unturned). */
    public float c() {
        return Math.max(1, e().getIntrinsicHeight()) * scale;
    }

    /** Angle in degrees, clockwise. */
    public float b() {
        return angle;
    }

    /** Centre point. */
    public PointF g() {
        return new PointF(centre.x, centre.y);
    }

    void draw(Canvas canvas) {
        Drawable drawable = e();
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        canvas.save();
        canvas.translate(centre.x, centre.y);
        canvas.rotate(angle);
        canvas.scale(scale, scale);
        drawable.setBounds(-w / 2, -h / 2, w - w / 2, h - h / 2);
        drawable.draw(canvas);
        canvas.restore();
    }

    boolean contains(float x, float y) {
        double rad = Math.toRadians(-angle);
        float dx = x - centre.x;
        float dy = y - centre.y;
        double lx = dx * Math.cos(rad) - dy * Math.sin(rad);
        double ly = dx * Math.sin(rad) + dy * Math.cos(rad);
        return Math.abs(lx) <= d() / 2 && Math.abs(ly) <= c() / 2;
    }

    /** A corner: gravity 0 top left, 1 top right, 2 bottom left, 3 bottom right. */
    PointF corner(int gravity) {
        float lx = (gravity % 2 == 0 ? -1 : 1) * d() / 2;
        float ly = (gravity < 2 ? -1 : 1) * c() / 2;
        double rad = Math.toRadians(angle);
        return new PointF((float) (centre.x + lx * Math.cos(rad) - ly * Math.sin(rad)),
                (float) (centre.y + lx * Math.sin(rad) + ly * Math.cos(rad)));
    }
}
