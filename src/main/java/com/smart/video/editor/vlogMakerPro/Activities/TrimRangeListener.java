package com.smart.video.editor.vlogMakerPro.Activities;

import android.widget.TextView;

import org.florescu.android.rangeseekbar.RangeSeekBar;

/**
 * Keeps the player position and the two time labels in step with the trim range.
 */
class TrimRangeListener implements RangeSeekBar.OnRangeSeekBarChangeListener<Number> {
    final TrimActivity activity;

    TrimRangeListener(TrimActivity trimActivity) {
        this.activity = trimActivity;
    }

    @Override
    public void onRangeSeekBarValuesChanged(RangeSeekBar rangeSeekBar, Number minValue, Number maxValue) {
        // Seeks to the changed value in seconds times 1000, e.g. 12 becomes 12000; the values are
        // cast to Integer, so other number types throw.
        this.activity.player.a((long) (((Integer) minValue).intValue() * 1000));
        TextView textView = this.activity.tvleft;
        TrimActivity trimActivity = this.activity;
        // Both labels are refreshed from the selected values whichever thumb moved.
        textView.setText(trimActivity.formatTime(((Integer) rangeSeekBar.getSelectedMinValue()).intValue()));
        TextView textView2 = this.activity.tvright;
        TrimActivity trimActivity2 = this.activity;
        textView2.setText(trimActivity2.formatTime(((Integer) rangeSeekBar.getSelectedMaxValue()).intValue()));
    }
}
