/*
 * On each click, passes ActionCodes.CONVERT to VideoPickerActivity.dispatchAction, which chooses
 * the next step; the clicked view itself is not read.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

import com.smart.video.editor.vlogMakerPro.Utils.ActionCodes;

class VideoPickerOptionThreeListener implements View.OnClickListener {

    final VideoPickerActivity activity;

    VideoPickerOptionThreeListener(VideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.dispatchAction(ActionCodes.CONVERT);
    }
}
