/*
 * Play/pause control on the crop screen; each click defers to togglePlayback, which holds the
 * playback state.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

class CropPlaybackListener implements View.OnClickListener {
   CropPlaybackListener(CropActivityNew activity){ this.activity = activity; }
   final CropActivityNew activity;

    @Override
    public void onClick(View v) {
        activity.togglePlayback();
    }
}
