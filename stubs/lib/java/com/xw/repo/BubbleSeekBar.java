// Stand-in for BubbleSeekBar: a plain SeekBar over a float range; no bubble is drawn.
package com.xw.repo;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.SeekBar;

/**
 * The range comes from the layout's app:bsb_min and app:bsb_max (floats, default 0 and 100) and
 * app:bsb_section_count (integer), the start value from app:bsb_progress: with sections the
 * progress moves in section steps, otherwise smoothly. Every change of progress, by code or by
 * touch, calls the listener's a().
 */
public class BubbleSeekBar extends SeekBar {
    private static final int SMOOTH_STEPS = 1000;

    float min;
    float max = 100f;
    private int sections;
    private OnProgressChangedListener listener;
    private CustomSectionTextArray sectionTexts;
    private int bubbleColor;
    private final BubbleConfigBuilder config;

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float progress = 0;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("bsb_min".equals(name)) {
                min = Float.parseFloat(attrs.getAttributeValue(i));
            } else if ("bsb_max".equals(name)) {
                max = Float.parseFloat(attrs.getAttributeValue(i));
            } else if ("bsb_section_count".equals(name)) {
                sections = (int) Float.parseFloat(attrs.getAttributeValue(i));
            } else if ("bsb_progress".equals(name)) {
                progress = Float.parseFloat(attrs.getAttributeValue(i));
            }
        }
        setMax(sections > 0 ? sections : SMOOTH_STEPS);
        super.setProgress(toStep(progress));
        config = new BubbleConfigBuilder(this);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                notifyChanged();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.b(BubbleSeekBar.this, Math.round(getProgressFloat()), getProgressFloat());
                    listener.c(BubbleSeekBar.this, Math.round(getProgressFloat()), getProgressFloat());
                }
            }
        });
    }

    public BubbleConfigBuilder getConfigBuilder() {
        return config;
    }

    public float getProgressFloat() {
        return max == min ? min : min + (max - min) * getProgress() / getMax();
    }

    /** Moves to value (kept within the range, to the nearest step) and tells the listener. */
    public void setProgress(float value) {
        int step = toStep(value);
        if (step == getProgress()) {
            notifyChanged();
        } else {
            super.setProgress(step);
        }
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    /**
     * The labels are kept but never drawn in this stub, while BubbleSeekBar shows them at the
     * section marks.
     */
    public void setCustomSectionTextArray(CustomSectionTextArray sectionTexts) {
        this.sectionTexts = sectionTexts;
    }

    public void setSecondTrackColor(int color) {
        setProgressTintList(ColorStateList.valueOf(color));
    }

    public void setThumbColor(int color) {
        setThumbTintList(ColorStateList.valueOf(color));
    }

    public void setBubbleColor(int color) {
        bubbleColor = color;
    }

    /** Takes the builder's range, keeping the progress value within it. */
    void applyRange(float newMin, float newMax) {
        float value = getProgressFloat();
        min = newMin;
        max = newMax;
        super.setProgress(toStep(value));
    }

    private int toStep(float value) {
        if (max == min) {
            return 0;
        }
        float fraction = Math.max(0f, Math.min(1f, (value - min) / (max - min)));
        return Math.round(fraction * getMax());
    }

    private void notifyChanged() {
        if (listener != null) {
            listener.a(this, Math.round(getProgressFloat()), getProgressFloat());
        }
    }

    /** Progress events: a() on every change, b() and c() when a touch lets go. */
    public interface OnProgressChangedListener {
        void a(BubbleSeekBar seekBar, int progress, float progressFloat);

        void b(BubbleSeekBar seekBar, int progress, float progressFloat);

        void c(BubbleSeekBar seekBar, int progress, float progressFloat);
    }

    /** Labels for the section marks. */
    public interface CustomSectionTextArray {
        SparseArray<String> onCustomize(int sectionCount, SparseArray<String> array);
    }
}
