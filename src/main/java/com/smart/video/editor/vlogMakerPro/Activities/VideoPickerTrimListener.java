/*
 * Trim button of the video picker; it forwards ActionCodes.TRIM to dispatchAction, which chooses
 * the next step from that code.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

import com.smart.video.editor.vlogMakerPro.Utils.ActionCodes;

class VideoPickerTrimListener implements View.OnClickListener {
   VideoPickerTrimListener(VideoPickerActivity activity){ this.activity = activity; }
   final VideoPickerActivity activity;

    @Override
    public void onClick(View v) {

        activity.dispatchAction(ActionCodes.TRIM);
    }
}
