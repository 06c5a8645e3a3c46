/*
 * Ad listener for ProgressBarActivity that ignores load failures; every other event keeps
 * AdListener's default behavior.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import com.google.android.gms.ads.AdListener;

class ProgressAdListener extends AdListener {

    final ProgressBarActivity activity;

    ProgressAdListener(ProgressBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
