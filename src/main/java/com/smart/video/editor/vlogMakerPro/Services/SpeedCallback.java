/*
 * Receives the results of the speed job started by speedVideo and posts an error, success or
 * progress runnable to the service's handler.
 */
package com.smart.video.editor.vlogMakerPro.Services;

class SpeedCallback implements a.g_2 {
    final FfmpegService service;

    SpeedCallback(FfmpegService ffmpegService) {
        this.service = ffmpegService;
    }

    @Override
    public void a() {
        service.handler.post(new ErrorRunnable(this));
    }

    @Override
    public void onSuccess() {
        service.handler.post(new SuccessRunnable(this));
    }

    @Override
    public void a(float percent) {
        // The value is passed on unchanged, and the runnable scales it.
        service.handler.post(new ProgressRunnable(this, percent));
    }
}
