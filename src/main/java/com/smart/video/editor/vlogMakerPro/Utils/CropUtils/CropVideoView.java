/*
 * onMeasure fits the video's pixel size into the view, giving a scale and a centering offset, and
 * onLayout places the inner VideoView there. dispatchDraw and onTouchEvent use that same mapping
 * to turn the crop frame from video pixels into view pixels and back. Touches start a move or a
 * corner drag on ACTION_DOWN, and each later move updates cropRect, clamped to the video's bounds.
 * setVideoPath, setFixedAspectRatio and setAspectRatio reset the frame; playback calls go straight
 * to the VideoView.
 */
package com.smart.video.editor.vlogMakerPro.Utils.CropUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * The crop screen's preview: the video fitted into the view with a crop frame drawn over it.
 * The frame is kept in video pixels; dragging inside it moves it, dragging a corner resizes it
 * (keeping the ratio when one is fixed).
 */
public class CropVideoView extends FrameLayout {
    /**
     * Drag modes, chosen on ACTION_DOWN and cleared on up or cancel.
     */
    private static final int NONE = 0, MOVE = 1, CORNER = 2;
    /** Smallest frame side, in video pixels. */
    private static final int MIN_SIZE = 16;

    private final VideoView videoView;
    private final Paint framePaint = new Paint();
    private final Paint shadePaint = new Paint();
    /**
     * The frame in video pixels, kept within 0..videoWidth and 0..videoHeight; getCropRect hands
     * out copies.
     */
    private final Rect cropRect = new Rect();
    private int videoWidth, videoHeight;
    private boolean fixedAspectRatio;
    /**
     * Width and height of the fixed ratio, 1:1 by default, applied only while fixedAspectRatio is
     * set.
     */
    private int aspectX = 1, aspectY = 1;

    // Where the video sits in the view: offset and view pixels per video pixel.
    private float displayLeft, displayTop, scale = 1f;

    private int dragMode = NONE;
    private float lastX, lastY;
    // The corner held still while the opposite one is dragged, and the dragged one's side of it.
    private int anchorX, anchorY, cornerSx, cornerSy;

    public CropVideoView(Context context) {
        this(context, null);
    }

    public CropVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView);
        setWillNotDraw(false);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        shadePaint.setColor(0x99000000);
    }

    /** Shows the video of the given pixel size; the frame becomes the whole video (or its ratio). */
    public void setVideoPath(String path, int width, int height) {
        videoWidth = width;
        videoHeight = height;
        // The frame is reset to the whole video before any fixed ratio is applied to the new size.
        cropRect.set(0, 0, width, height);
        if (fixedAspectRatio) {
            applyAspectRatio();
        }
        videoView.setVideoPath(path);
        // The new size needs a fresh measure, so the scale and offset are recomputed.
        requestLayout();
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        // Turning the ratio off leaves the current frame as it is.
        if (fixed) {
            applyAspectRatio();
        }
    }

    /** Sets the ratio width:height; when fixed, the frame becomes the largest centred one of it. */
    public void setAspectRatio(int width, int height) {
        aspectX = width;
        aspectY = height;
        if (fixedAspectRatio) {
            applyAspectRatio();
        }
    }

    /** The crop frame in video pixels. */
    public Rect getCropRect() {
        return new Rect(cropRect);
    }

    public void start() {
        videoView.start();
    }

    public void pause() {
        videoView.pause();
    }

    public void seekTo(int ms) {
        videoView.seekTo(ms);
    }

    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    private void applyAspectRatio() {
        // Before a video size is known there is nothing to fit; setVideoPath applies the ratio
        // later.
        if (videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        int w = videoWidth;
        // For 1920x1080 at 1:1, h is 1920, which exceeds 1080, so h becomes 1080 and w 1080; left
        // is (1920-1080)/2 = 420 and top is 0. The long arithmetic keeps the product from
        // overflowing.
        int h = (int) ((long) w * aspectY / aspectX);
        if (h > videoHeight) {
            h = videoHeight;
            w = (int) ((long) h * aspectX / aspectY);
        }
        int left = (videoWidth - w) / 2;
        int top = (videoHeight - h) / 2;
        cropRect.set(left, top, left + w, top + h);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        if (videoWidth > 0 && videoHeight > 0) {
            // The smaller ratio fits the whole video. A 1080x1500 view with a 1920x1080 video
            // gives min(0.5625, 1.389) = 0.5625, so the video draws at 1080x608 with a top offset
            // of (1500-608)/2 = 446.
            scale = Math.min((float) w / videoWidth, (float) h / videoHeight);
            w = Math.round(videoWidth * scale);
            h = Math.round(videoHeight * scale);
        }
        // Without a video size, the child fills the view and both offsets are 0.
        displayLeft = (getMeasuredWidth() - w) / 2f;
        displayTop = (getMeasuredHeight() - h) / 2f;
        // The child gets exactly the fitted size, so the video draws at the same scale the frame
        // uses.
        videoView.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int l = Math.round(displayLeft);
        int t = Math.round(displayTop);
        videoView.layout(l, t, l + videoView.getMeasuredWidth(), t + videoView.getMeasuredHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        // Converts the frame from video pixels to view pixels with the offset and scale from
        // onMeasure.
        float l = displayLeft + cropRect.left * scale;
        float t = displayTop + cropRect.top * scale;
        float r = displayLeft + cropRect.right * scale;
        float b = displayTop + cropRect.bottom * scale;
        float right = displayLeft + videoWidth * scale;
        float bottom = displayTop + videoHeight * scale;
        // Four bands shade the video outside the frame, above, below, left and right, without
        // spilling into the letterbox.
        canvas.drawRect(displayLeft, displayTop, right, t, shadePaint);
        canvas.drawRect(displayLeft, b, right, bottom, shadePaint);
        canvas.drawRect(displayLeft, t, l, b, shadePaint);
        canvas.drawRect(r, t, right, b, shadePaint);
        canvas.drawRect(l, t, r, b, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false before a video is loaded lets touches pass through.
        if (videoWidth <= 0 || videoHeight <= 0) {
            return false;
        }
        // Turns the view coordinates back into video pixels, the inverse of the mapping in
        // dispatchDraw.
        float x = (event.getX() - displayLeft) / scale;
        float y = (event.getY() - displayTop) / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A corner is caught within 24dp of it; otherwise a touch inside the frame moves it.
                float slop = 24 * getResources().getDisplayMetrics().density / scale;
                boolean nearLeft = Math.abs(x - cropRect.left) < slop;
                boolean nearRight = Math.abs(x - cropRect.right) < slop;
                boolean nearTop = Math.abs(y - cropRect.top) < slop;
                boolean nearBottom = Math.abs(y - cropRect.bottom) < slop;
                // A corner needs nearness on both axes; a touch near a single edge but inside the
                // frame moves the frame instead.
                if ((nearLeft || nearRight) && (nearTop || nearBottom)) {
                    dragMode = CORNER;
                    // The opposite corner stays fixed. Catching the top-left corner anchors the
                    // bottom-right one and sets both signs to -1, meaning the dragged corner lies
                    // left of and above the anchor.
                    anchorX = nearLeft ? cropRect.right : cropRect.left;
                    anchorY = nearTop ? cropRect.bottom : cropRect.top;
                    cornerSx = nearLeft ? -1 : 1;
                    cornerSy = nearTop ? -1 : 1;
                } else if (cropRect.contains((int) x, (int) y)) {
                    dragMode = MOVE;
                } else {
                    // A touch outside the frame and its corners is not consumed.
                    return false;
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == MOVE) {
                    int dx = Math.round(x - lastX);
                    int dy = Math.round(y - lastY);
                    // The offset is clamped so the frame stays inside the video: with left at 100,
                    // a drag of -150 moves it by only -100.
                    dx = Math.max(-cropRect.left, Math.min(dx, videoWidth - cropRect.right));
                    dy = Math.max(-cropRect.top, Math.min(dy, videoHeight - cropRect.bottom));
                    cropRect.offset(dx, dy);
                    // lastX and lastY advance only by the applied, rounded step, so the frame
                    // stays at an edge until the finger comes back, and fractional movement
                    // carries into the next step.
                    lastX += dx;
                    lastY += dy;
                } else if (dragMode == CORNER) {
                    resizeTo(x, y);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = NONE;
                return true;
            default:
                // Other actions are consumed only while a drag is under way.
                return dragMode != NONE;
        }
    }

    /** Moves the dragged corner to (x, y), the anchor corner staying put. */
    private void resizeTo(float x, float y) {
        // The room between the anchor and the video edge on the dragged side: an anchor at x 400
        // allows 400 leftward, or 1520 rightward in a 1920-wide video.
        int maxW = cornerSx > 0 ? videoWidth - anchorX : anchorX;
        int maxH = cornerSy > 0 ? videoHeight - anchorY : anchorY;
        // The size is clamped between MIN_SIZE (or the room, if smaller) and the room. Dragging
        // past the anchor gives a negative value and snaps to the minimum: x 350 against an anchor
        // at 400 with cornerSx 1 gives -50, which becomes 16.
        int w = Math.max(Math.min(MIN_SIZE, maxW), Math.min(Math.round(cornerSx * (x - anchorX)), maxW));
        int h = Math.max(Math.min(MIN_SIZE, maxH), Math.min(Math.round(cornerSy * (y - anchorY)), maxH));
        if (fixedAspectRatio) {
            // The height follows the width at the fixed ratio: 800 wide at 16:9 gives 450. If that
            // exceeds the room, the height is capped and the width recomputed from it.
            h = (int) ((long) w * aspectY / aspectX);
            if (h > maxH) {
                h = maxH;
                w = (int) ((long) h * aspectX / aspectY);
            }
        }
        // The dragged side decides whether the frame extends from the anchor or ends at it.
        int left = cornerSx > 0 ? anchorX : anchorX - w;
        int top = cornerSy > 0 ? anchorY : anchorY - h;
        cropRect.set(left, top, left + w, top + h);
    }
}
