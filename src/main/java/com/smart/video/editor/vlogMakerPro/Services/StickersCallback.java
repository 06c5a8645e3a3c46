/*
 * Receives the render results for a sticker batch and posts the matching runnable to the service's
 * handler; those runnables reach the service and the sticker list through batch.
 */
package com.smart.video.editor.vlogMakerPro.Services;

class StickersCallback implements a.g_2 {
    final StickersBatchRunnable batch;

    StickersCallback(StickersBatchRunnable batch) {
        this.batch = batch;
    }

    @Override
    public void a() {
        batch.service.handler.post(new StickersErrorRunnable(this));
    }

    @Override
    public void onSuccess() {
        batch.service.handler.post(new StickersCompleteRunnable(this));
    }

    @Override
    public void a(float percent) {
        batch.service.handler.post(new StickersProgressRunnable(this, percent));
    }
}
