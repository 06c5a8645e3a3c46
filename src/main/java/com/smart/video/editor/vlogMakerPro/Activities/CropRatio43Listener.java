/*
 * 4:3 option: turns on the fixed ratio, sets 4 wide by 3 high, then toggles the ratio menu closed.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

class CropRatio43Listener implements View.OnClickListener {
   CropRatio43Listener(CropActivityNew activity){ this.activity = activity; }
   final CropActivityNew activity;

    @Override
    public void onClick(View view) {
        activity.mCropVideoView.setFixedAspectRatio(true);
        activity.mCropVideoView.setAspectRatio(4, 3);
        activity.toggleAspectMenu();
    }
}
