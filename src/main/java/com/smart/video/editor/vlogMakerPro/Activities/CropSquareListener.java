/*
 * Square option for the crop screen, built like the other ratio listeners: the fixed ratio is
 * turned on, the ratio is set, then toggleAspectMenu runs.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

/**
 * Fixes the ratio at 1:1 and closes the ratio menu.
 */
class CropSquareListener implements View.OnClickListener {
   CropSquareListener(CropActivityNew activity){ this.activity = activity; }
   final CropActivityNew activity;

    @Override
    public void onClick(View view) {
        activity.mCropVideoView.setFixedAspectRatio(true);
        activity.mCropVideoView.setAspectRatio(10, 10);
        activity.toggleAspectMenu();
    }
}
