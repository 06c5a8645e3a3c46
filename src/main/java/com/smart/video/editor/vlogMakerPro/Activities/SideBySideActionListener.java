package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

/**
 * Starts naming and creating the side-by-side video.
 */
class SideBySideActionListener implements View.OnClickListener {
   SideBySideActionListener(SideBySideActivity activity){ this.activity = activity; }
   final SideBySideActivity activity;

    @Override
    public void onClick(View v) {
        activity.setupNamingAndCreateVideo();
    }
}
