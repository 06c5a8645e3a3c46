/*
 * Save button of the crop screen; the whole export is left to the activity's saveCroppedVideo.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

class CropSaveListener implements View.OnClickListener {
   CropSaveListener(CropActivityNew activity){ this.activity = activity; }
   final CropActivityNew activity;

    @Override
    public void onClick(View v) {
        activity.saveCroppedVideo();
    }
}
