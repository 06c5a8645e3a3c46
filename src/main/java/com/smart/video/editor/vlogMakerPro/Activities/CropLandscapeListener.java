/*
 * Landscape option: fixes the crop frame at 16:8, which reduces to 2:1 width to height, then
 * closes the ratio menu through toggleAspectMenu.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

class CropLandscapeListener implements View.OnClickListener {
   CropLandscapeListener(CropActivityNew activity){ this.activity = activity; }
   final CropActivityNew activity;

    @Override
    public void onClick(View view) {
        activity.mCropVideoView.setFixedAspectRatio(true);
        activity.mCropVideoView.setAspectRatio(16, 8);
        activity.toggleAspectMenu();
    }
}
