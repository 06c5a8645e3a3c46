/*
 * Marks a failed sticker render by setting the service's progress to -1 on the handler's thread.
 */
package com.smart.video.editor.vlogMakerPro.Services;

class StickersErrorRunnable implements Runnable {
    final StickersCallback callback;

    StickersErrorRunnable(StickersCallback stickersCallback) {
        this.callback = stickersCallback;
    }

    @Override
    public void run() {
        callback.batch.service.progress.setValue(-1);
    }
}
