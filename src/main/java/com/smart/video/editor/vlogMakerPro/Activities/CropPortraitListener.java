/*
 * Portrait option: fixes the crop frame at 8:16, which reduces to 1:2 width to height, then closes
 * the ratio menu.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

class CropPortraitListener implements View.OnClickListener {
   CropPortraitListener(CropActivityNew activity){ this.activity = activity; }
   final CropActivityNew activity;

    @Override
    public void onClick(View view) {
        activity.mCropVideoView.setFixedAspectRatio(true);
        activity.mCropVideoView.setAspectRatio(8, 16);
        activity.toggleAspectMenu();
    }
}
