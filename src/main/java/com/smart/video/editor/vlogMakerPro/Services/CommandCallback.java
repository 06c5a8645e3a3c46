/*
 * Receives the results of an FFmpegCmd job started by FfmpegService and posts each one to the
 * service's handler, where the runnables update the progress LiveData.
 */
package com.smart.video.editor.vlogMakerPro.Services;

class CommandCallback implements a.g_2 {
    final FfmpegService service;

    CommandCallback(FfmpegService ffmpegService) {
        this.service = ffmpegService;
    }

    @Override
    public void a() {
        // Posts the runnable that sets progress to -1.
        service.handler.post(new CommandErrorRunnable(this));
    }

    @Override
    public void onSuccess() {
        service.handler.post(new CommandSuccessRunnable(this));
    }

    @Override
    public void a(float percent) {
        service.handler.post(new CommandProgressRunnable(this, percent));
    }
}
