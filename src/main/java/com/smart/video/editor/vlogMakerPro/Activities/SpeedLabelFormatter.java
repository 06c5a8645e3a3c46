/*
 * Supplies the text for the speed seek bar's eight sections. Indices 0 to 7 are labelled 0.25 to
 * 2.00 in steps of 0.25, the same values SpeedSeekBarListener applies.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.util.SparseArray;

import com.xw.repo.BubbleSeekBar;

class SpeedLabelFormatter implements BubbleSeekBar.CustomSectionTextArray {
    final SpeedActivity activity;

    SpeedLabelFormatter(SpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public SparseArray<String> onCustomize(int i, SparseArray<String> sparseArray) {
        // Clearing first drops any labels passed in, so only these eight keys remain.
        sparseArray.clear();
        sparseArray.put(0, "0.25");
        sparseArray.put(1, "0.50");
        sparseArray.put(2, "0.75");
        sparseArray.put(3, "1.00");
        sparseArray.put(4, "1.25");
        sparseArray.put(5, "1.50");
        sparseArray.put(6, "1.75");
        sparseArray.put(7, "2.00");
        return sparseArray;
    }
}
