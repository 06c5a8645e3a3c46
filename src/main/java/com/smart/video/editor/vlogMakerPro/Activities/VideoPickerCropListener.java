/*
 * Crop button of the video picker; it forwards ActionCodes.CROP to dispatchAction, which chooses
 * the next step from that code.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

import com.smart.video.editor.vlogMakerPro.Utils.ActionCodes;

class VideoPickerCropListener implements View.OnClickListener {
   VideoPickerCropListener(VideoPickerActivity activity){ this.activity = activity; }
   final VideoPickerActivity activity;

    @Override
    public void onClick(View v) {

        activity.dispatchAction(ActionCodes.CROP);
    }
}
