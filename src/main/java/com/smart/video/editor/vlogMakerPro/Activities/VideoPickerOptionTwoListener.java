/*
 * Passes ActionCodes.STICKERS to VideoPickerActivity.dispatchAction on every click without looking
 * at which view was clicked, so the activity decides the flow.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

import com.smart.video.editor.vlogMakerPro.Utils.ActionCodes;

/**
 * Starts the stickers flow for the picked video.
 */
class VideoPickerOptionTwoListener implements View.OnClickListener {

    final VideoPickerActivity activity;

    VideoPickerOptionTwoListener(VideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.dispatchAction(ActionCodes.STICKERS);
    }
}
