/*
 * Marks a failed speed change by setting the service's progress to -1.
 */
package com.smart.video.editor.vlogMakerPro.Services;

class ErrorRunnable implements Runnable {
    final SpeedCallback callback;

    ErrorRunnable(SpeedCallback speedCallback) {
        this.callback = speedCallback;
    }

    @Override
    public void run() {
        callback.service.progress.setValue(-1);
    }
}
