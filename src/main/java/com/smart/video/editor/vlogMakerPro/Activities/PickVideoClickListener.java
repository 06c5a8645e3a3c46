/*
 * Forwards every click on its view to VideoPickerActivity.dispatchAction with the PICK_VIDEO
 * action code, so the activity does the actual picking.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

import com.smart.video.editor.vlogMakerPro.Utils.ActionCodes;

class PickVideoClickListener implements View.OnClickListener {
    final VideoPickerActivity activity;

    PickVideoClickListener(VideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dispatchAction(ActionCodes.PICK_VIDEO);
    }
}
