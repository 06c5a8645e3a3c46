/*
 * Sends the same CAPTURE_VIDEO code as PickerFirstClickListener to the picker's dispatchAction on
 * each click, so both views trigger the same dispatch.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

import com.smart.video.editor.vlogMakerPro.Utils.ActionCodes;

class PickerSecondClickListener implements View.OnClickListener {
    final VideoPickerActivity activity;

    PickerSecondClickListener(VideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.dispatchAction(ActionCodes.CAPTURE_VIDEO);
    }
}
