/*
 * 16:9 option: turns on the fixed ratio, sets 16 wide by 9 high, then toggles the ratio menu
 * closed.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

class CropRatio169Listener implements View.OnClickListener {
   CropRatio169Listener(CropActivityNew activity){ this.activity = activity; }
   final CropActivityNew activity;

    @Override
    public void onClick(View view) {
        activity.mCropVideoView.setFixedAspectRatio(true);
        activity.mCropVideoView.setAspectRatio(16, 9);
        activity.toggleAspectMenu();
    }
}
