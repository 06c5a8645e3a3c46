/*
 * Publishes speed job progress on the handler's thread as a whole percentage and logs it, so 0.5
 * becomes 50.
 */
package com.smart.video.editor.vlogMakerPro.Services;

import android.util.Log;

class ProgressRunnable implements Runnable {
    final SpeedCallback callback;
    final float percent;

    ProgressRunnable(SpeedCallback speedCallback, float f) {
        this.callback = speedCallback;
        this.percent = f;
    }

    @Override
    public void run() {
        callback.service.progress.setValue((int) (percent * 100));
        Log.i("video percent", "" + (int) (percent * 100));
    }
}
