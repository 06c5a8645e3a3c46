/*
 * Passes ActionCodes.SPEED to the picker's dispatchAction on each click; the clicked view is never
 * read, so the activity decides what follows.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

import com.smart.video.editor.vlogMakerPro.Utils.ActionCodes;

/**
 * Starts the speed flow for the picked video.
 */
class VideoPickerOptionOneListener implements View.OnClickListener {

    final VideoPickerActivity activity;

    VideoPickerOptionOneListener(VideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.dispatchAction(ActionCodes.SPEED);
    }
}
