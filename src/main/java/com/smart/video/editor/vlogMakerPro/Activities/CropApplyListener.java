package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

/**
 * Applies the current crop selection.
 */
class CropApplyListener implements View.OnClickListener {
   CropApplyListener(CropActivityNew activity){ this.activity = activity; }
   final CropActivityNew activity;

    @Override
    public void onClick(View v) {
        activity.applyCrop();
    }
}
