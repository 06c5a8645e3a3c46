package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

import com.smart.video.editor.vlogMakerPro.Utils.ActionCodes;

/**
 * Forwards a tap to the picker as OPTION_TWO.
 */
class VideoPickerOptionTwoListener implements View.OnClickListener {

    final VideoPickerActivity activity;

    VideoPickerOptionTwoListener(VideoPickerActivity videopickeractivity) {
        this.activity = videopickeractivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.dispatchAction(ActionCodes.STICKERS);
    }
}
