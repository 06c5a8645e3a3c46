/*
 * Receives video lifecycle events from an ad's video controller for ProgressBarActivity; the end
 * event does nothing beyond the superclass.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import com.google.android.gms.ads.VideoController;

class AdVideoLifecycleCallback extends VideoController.VideoLifecycleCallbacks {

    final ProgressBarActivity activity;

    AdVideoLifecycleCallback(ProgressBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
