/*
 * Retry button of the progress screen; each click reruns the job through retryProcess with the
 * current videoPath.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

class ProgressBarRetryListener implements View.OnClickListener {
   ProgressBarRetryListener(ProgressBarActivity activity){ this.activity = activity; }
   final ProgressBarActivity activity;

    @Override
    public void onClick(View v) {
        activity.retryProcess(activity.videoPath);
    }
}
