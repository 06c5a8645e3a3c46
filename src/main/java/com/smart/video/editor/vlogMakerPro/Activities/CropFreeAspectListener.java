package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

/**
 * Frees the aspect ratio and closes the ratio menu.
 */
class CropFreeAspectListener implements View.OnClickListener {
   CropFreeAspectListener(CropActivityNew activity){ this.activity = activity; }
   final CropActivityNew activity;

    @Override
    public void onClick(View view) {
        activity.mCropVideoView.setFixedAspectRatio(false);
        activity.toggleAspectMenu();
    }
}
