package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

/**
 * Frees the aspect ratio, then applies it.
 */
class CropFreeAspectListener implements View.OnClickListener {
   CropFreeAspectListener(CropActivityNew activity){ this.activity = activity; }
   final CropActivityNew activity;

    @Override
    public void onClick(View view) {
        activity.mCropVideoView.setFixedAspectRatio(false);
        activity.applyCrop();
    }
}
