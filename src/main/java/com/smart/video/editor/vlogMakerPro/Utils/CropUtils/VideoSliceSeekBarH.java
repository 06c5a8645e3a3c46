/*
 * A custom View that keeps a selected range leftProgress..rightProgress inside 0..maxValue
 * milliseconds and a separate playback position, and draws them as a grey track, a white span with
 * two round thumbs, and a red tick. Call setMaxValue first: until maxValue is positive, touches
 * are ignored and every position draws at the start of the track. Touch handling converts x to
 * milliseconds with toMs, takes the nearer thumb on down, and sends each move through
 * setSelectedRange, which clamps the pair and notifies the listener. setSelectedRange notifies the
 * listener whether the change came from a touch or from code, while setProgress only redraws.
 */
package com.smart.video.editor.vlogMakerPro.Utils.CropUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal start/end slider of the crop screen: two thumbs over 0..max milliseconds and a line
 * at the playback position.
 */
public class VideoSliceSeekBarH extends View {
    /** Shortest selection, in milliseconds (less when the video itself is shorter). */
    private static final int MIN_GAP = 500;

    public interface SeekBarChangeListener {
        void onChanged(int leftMs, int rightMs);
    }

    /**
     * Shared by every draw call, so onDraw sets the stroke width and colour again before each
     * shape.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private int maxValue, leftProgress, rightProgress, progress;
    private SeekBarChangeListener listener;
    private boolean draggingLeft, dragging;

    public VideoSliceSeekBarH(Context context) {
        this(context, null);
    }

    public VideoSliceSeekBarH(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Ten dp in pixels; the same radius also insets the track at both ends so that thumbs at 0
        // and at max stay inside the view.
        thumbRadius = 10 * getResources().getDisplayMetrics().density;
    }

    /** Sets the length in milliseconds and selects all of it. */
    public void setMaxValue(int ms) {
        maxValue = ms;
        leftProgress = 0;
        rightProgress = ms;
        invalidate();
    }

    public int getLeftProgress() {
        return leftProgress;
    }

    public int getRightProgress() {
        return rightProgress;
    }

    /** Selects leftMs..rightMs (kept inside 0..max, in order and the least gap apart). */
    public void setSelectedRange(int leftMs, int rightMs) {
        // Clamping the left value first lets the right value be pushed out to left + gap, and
        // because left never exceeds max − gap, the final min(maxValue) cannot undo the gap.
        // Example with max 10000 and a request for (9800, 9900): left = min(9800, 9500) = 9500,
        // right = max(9900, 10000) = 10000. With a 300 ms video the gap is 300, which forces
        // 0..300.
        int gap = Math.min(MIN_GAP, maxValue);
        leftProgress = Math.max(0, Math.min(leftMs, maxValue - gap));
        rightProgress = Math.min(maxValue, Math.max(rightMs, leftProgress + gap));
        invalidate();
        if (listener != null) {
            listener.onChanged(leftProgress, rightProgress);
        }
    }

    /** Moves the playback line. */
    public void setProgress(int ms) {
        progress = ms;
        invalidate();
    }

    public void setSeekBarChangeListener(SeekBarChangeListener l) {
        listener = l;
    }

    private float toX(int ms) {
        float width = getWidth() - 2 * thumbRadius;
        // Maps 0..max onto the inset track. Example: a 420 px view with radius 10 has a 400 px
        // track, so 2500 of 10000 ms lands at 10 + 100 = 110. When maxValue is 0 every value maps
        // to the track start.
        return thumbRadius + (maxValue > 0 ? width * ms / maxValue : 0);
    }

    private int toMs(float x) {
        float width = getWidth() - 2 * thumbRadius;
        // The inverse of toX. Touches on the insets or outside the view give values below 0 or
        // above max, and setSelectedRange clamps these later. Before layout, when the width is 0,
        // this returns 0.
        return width > 0 ? Math.round((x - thumbRadius) / width * maxValue) : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float left = toX(leftProgress);
        float right = toX(rightProgress);
        paint.setStrokeWidth(thumbRadius / 2);
        paint.setColor(Color.GRAY);
        // The order matters: the full grey track goes down first, the white selected span and
        // thumbs over it, and the red playback tick last so it stays visible.
        canvas.drawLine(thumbRadius, cy, getWidth() - thumbRadius, cy, paint);
        paint.setColor(Color.WHITE);
        canvas.drawLine(left, cy, right, cy, paint);
        canvas.drawCircle(left, cy, thumbRadius, paint);
        canvas.drawCircle(right, cy, thumbRadius, paint);
        paint.setColor(Color.RED);
        float p = toX(progress);
        canvas.drawLine(p, cy - thumbRadius, p, cy + thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false here leaves the gesture unconsumed, so the view receives none of that
        // gesture's later moves.
        if (!isEnabled() || maxValue <= 0) {
            return false;
        }
        int ms = toMs(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken.
                draggingLeft = Math.abs(ms - leftProgress) <= Math.abs(ms - rightProgress);
                // Ties go to the left thumb because the test is <=. The down event then falls
                // through, so the chosen thumb jumps to the touch point at once.
                dragging = true;
                // fall through
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // A thumb stops at the other one rather than pushing it.
                    int gap = Math.min(MIN_GAP, maxValue);
                    if (draggingLeft) {
                        // The touch is capped before clamping so that the dragged thumb stops and
                        // the other one stays put. Example: right at 4000 with a 500 ms gap and a
                        // touch at 4200 gives left 3500.
                        setSelectedRange(Math.min(ms, rightProgress - gap), rightProgress);
                    } else {
                        setSelectedRange(leftProgress, Math.max(ms, leftProgress + gap));
                    }
                }
                return true;
            default:
                // Up, cancel and any other action, including a second finger going down, end the
                // drag, so later moves do nothing until a new down.
                dragging = false;
                return true;
        }
    }
}
