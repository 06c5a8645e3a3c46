/*
 * Publishes sticker render progress as a whole percentage and logs it under the same tag that
 * speed jobs use, so 0.75 becomes 75.
 */
package com.smart.video.editor.vlogMakerPro.Services;

import android.util.Log;

class StickersProgressRunnable implements Runnable {
    final StickersCallback callback;
    final float percent;

    StickersProgressRunnable(StickersCallback stickersCallback, float f) {
        this.callback = stickersCallback;
        this.percent = f;
    }

    @Override
    public void run() {
        callback.batch.service.progress.setValue((int) (percent * 100));
        Log.i("video percent", "" + (int) (percent * 100));
    }
}
