/*
 * Forwards a tap to the picker screen as the join action code.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

import com.smart.video.editor.vlogMakerPro.Utils.ActionCodes;

/**
 * Opens the join dialog for the picked video.
 */
class VideoPickerJoinListener implements View.OnClickListener {
   VideoPickerJoinListener(VideoPickerActivity activity){ this.activity = activity; }
   final VideoPickerActivity activity;

    @Override
    public void onClick(View v) {

        // dispatchAction decides what happens for ActionCodes.JOIN.
        activity.dispatchAction(ActionCodes.JOIN);
    }
}
