package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

import app.vlog.video.editor.common.utils.Constants;

/**
 * Starts the pick-video flow in its owning activity.
 */
class PickVideoClickListener implements View.OnClickListener {
    final VideoPickerActivity activity;

    PickVideoClickListener(VideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dispatchAction(Constants.PICK_VIDEO);
    }
}
