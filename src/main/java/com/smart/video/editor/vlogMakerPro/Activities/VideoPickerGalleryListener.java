/*
 * Forwards a tap to the picker screen as the gallery action code.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

import com.smart.video.editor.vlogMakerPro.Utils.ActionCodes;

/**
 * Opens the gallery of processed videos.
 */
class VideoPickerGalleryListener implements View.OnClickListener {
   VideoPickerGalleryListener(VideoPickerActivity activity){ this.activity = activity; }
   final VideoPickerActivity activity;

    @Override
    public void onClick(View v) {

        // dispatchAction decides what happens for ActionCodes.GALLERY.
        activity.dispatchAction(ActionCodes.GALLERY);
    }
}
