/*
 * Keeps TrimActivity in step with its range seek bar. On each change it passes the new minimum,
 * times 1000, to the player's a(long) and rewrites both time labels from the bar's selected
 * values.
 */
package com.smart.video.editor.vlogMakerPro.Activities;


import org.florescu.android.rangeseekbar.RangeSeekBar;

class TrimRangeListener implements RangeSeekBar.OnRangeSeekBarChangeListener<Number> {
    final TrimActivity activity;

    TrimRangeListener(TrimActivity trimActivity) {
        this.activity = trimActivity;
    }

    @Override
    public void onRangeSeekBarValuesChanged(RangeSeekBar rangeSeekBar, Number minValue, Number maxValue) {
        // The values are cast to Integer, so the bar must hold Integer values. A minimum of 7
        // passes 7000L. The product is computed as an int before widening to long.
        this.activity.player.a((long) (((Integer) minValue).intValue() * 1000));
        this.activity.tvleft.setText(this.activity.formatTime(((Integer) rangeSeekBar.getSelectedMinValue()).intValue()));
        this.activity.tvright.setText(this.activity.formatTime(((Integer) rangeSeekBar.getSelectedMaxValue()).intValue()));
    }
}
