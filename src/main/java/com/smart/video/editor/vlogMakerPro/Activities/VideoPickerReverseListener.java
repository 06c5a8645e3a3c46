/*
 * Reverse button of the video picker; it forwards ActionCodes.REVERSE to dispatchAction, which
 * chooses the next step from that code.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

import com.smart.video.editor.vlogMakerPro.Utils.ActionCodes;

class VideoPickerReverseListener implements View.OnClickListener {
   VideoPickerReverseListener(VideoPickerActivity activity){ this.activity = activity; }
   final VideoPickerActivity activity;

    @Override
    public void onClick(View v) {

        activity.dispatchAction(ActionCodes.REVERSE);
    }
}
