// Stand-in for the sticker library's StickerView: holds, draws and moves stickers.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Touching a sticker chooses it and dragging moves it; the chosen sticker shows the icons at its
 * corners, and dragging or releasing an icon runs the icon's event.
 */
public class StickerView extends FrameLayout {
    private final List<Sticker> stickers = new ArrayList<>();
    private List<BitmapStickerIcon> icons = new ArrayList<>();
    private OnStickerOperationListener listener;
    private boolean constrained;
    private Sticker current;
    private BitmapStickerIcon activeIcon;
    private float downX, downY, downScale, downAngle;
    private final PointF downCentre = new PointF();
    private boolean moved;

    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons = new ArrayList<>(icons);
        invalidate();
    }

    /** Keeps the stickers' centres inside the view while they are dragged. */
    public void a(boolean constrained) {
        this.constrained = constrained;
    }

    public void a(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    /** Adds sticker at the centre, scaled to half the view's size, and chooses it. */
    public void a(Sticker sticker) {
        // A view not yet laid out has width and height 0, so here the sticker lands at 0,0 with
        // scale 1; the library's StickerView instead posts the add and runs it once the view has
        // been laid out.
        sticker.centre.set(getWidth() / 2f, getHeight() / 2f);
        if (getWidth() > 0 && getHeight() > 0) {
            sticker.scale = Math.min(getWidth() / sticker.d(), getHeight() / sticker.c()) / 2;
        }
        stickers.add(sticker);
        current = sticker;
        invalidate();
        if (listener != null) {
            listener.d(sticker);
        }
    }

    /** The stickers, bottom first (the view's own list). */
    public List<Sticker> getStickers() {
        return stickers;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (current != null) {
            for (BitmapStickerIcon icon : icons) {
                icon.draw(canvas, current.corner(icon.gravity));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activeIcon = iconAt(x, y);
                if (activeIcon == null) {
                    current = stickerAt(x, y);
                }
                invalidate();
                if (current == null) {
                    return false;
                }
                downX = x;
                downY = y;
                downCentre.set(current.centre);
                downScale = current.scale;
                downAngle = current.angle;
                moved = false;
                if (listener != null) {
                    listener.h(current);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (activeIcon != null) {
                    if (activeIcon.event != null) {
                        activeIcon.event.onActionMove(this, event);
                    }
                } else if (current != null) {
                    float cx = downCentre.x + x - downX;
                    float cy = downCentre.y + y - downY;
                    if (constrained) {
                        cx = Math.max(0, Math.min(getWidth(), cx));
                        cy = Math.max(0, Math.min(getHeight(), cy));
                    }
                    current.centre.set(cx, cy);
                    moved = true;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (activeIcon != null) {
                    if (activeIcon.event != null) {
                        activeIcon.event.onActionUp(this, event);
                    }
                    activeIcon = null;
                } else if (current != null && listener != null) {
                    // Any move event counts as a drag here, even one of a single pixel; the
                    // library compares the distance from the down point with the touch slop before
                    // it reports a click.
                    if (moved) {
                        listener.a(current);
                    } else {
                        listener.g(current);
                    }
                }
                return true;
            // A second finger's pointer events fall through here and change nothing, whereas the
            // library's view zooms and turns the sticker with two fingers.
            default:
                return true;
        }
    }

    void removeCurrentSticker() {
        if (current != null) {
            Sticker removed = current;
            stickers.remove(removed);
            current = null;
            invalidate();
            if (listener != null) {
                listener.e(removed);
            }
        }
    }

    /** Scales and turns the chosen sticker so that its icon follows the finger at x,y. */
    void zoomAndRotateCurrentSticker(float x, float y) {
        if (current == null) {
            return;
        }
        double downDistance = Math.hypot(downX - downCentre.x, downY - downCentre.y);
        if (downDistance > 0) {
            current.scale = (float) (downScale * Math.hypot(x - downCentre.x, y - downCentre.y) / downDistance);
        }
        current.angle = downAngle + (float) Math.toDegrees(Math.atan2(y - downCentre.y, x - downCentre.x)
                - Math.atan2(downY - downCentre.y, downX - downCentre.x));
        invalidate();
    }

    void zoomFinished() {
        if (current != null && listener != null) {
            listener.f(current);
        }
    }

    private BitmapStickerIcon iconAt(float x, float y) {
        if (current == null) {
            return null;
        }
        for (BitmapStickerIcon icon : icons) {
            PointF at = current.corner(icon.gravity);
            if (Math.hypot(x - at.x, y - at.y) <= BitmapStickerIcon.RADIUS) {
                return icon;
            }
        }
        return null;
    }

    private Sticker stickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    /**
     * Sticker events: a drag finished, b double-tapped, c flipped, d added, e deleted, f zoom
     * finished, g clicked, h touched down. This view has no double tap or flip.
     */
    public interface OnStickerOperationListener {
        void a(Sticker sticker);

        void b(Sticker sticker);

        void c(Sticker sticker);

        void d(Sticker sticker);

        void e(Sticker sticker);

        void f(Sticker sticker);

        void g(Sticker sticker);

        void h(Sticker sticker);
    }
}
