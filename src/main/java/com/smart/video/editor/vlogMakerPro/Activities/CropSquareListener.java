package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

/**
 * Fixes the ratio at 1:1 and applies it.
 */
class CropSquareListener implements View.OnClickListener {
   CropSquareListener(CropActivityNew activity){ this.activity = activity; }
   final CropActivityNew activity;

    @Override
    public void onClick(View view) {
        activity.mCropVideoView.setFixedAspectRatio(true);
        activity.mCropVideoView.a(10, 10);
        activity.applyCrop();
    }
}
