package com.smart.video.editor.vlogMakerPro.Services;

import com.smart.video.editor.vlogMakerPro.Models.StickerOverlay;

import java.util.List;

/**
 * Starts the render with all overlays already added; the destination is the first sticker's
 * output path.
 */
class StickersBatchRunnable implements Runnable {
    final FfmpegService service;
    final a.f_2 builder;
    final List stickers;

    StickersBatchRunnable(FfmpegService ffmpegService, a.f_2 videoBuilder, List list) {
        this.service = ffmpegService;
        this.builder = videoBuilder;
        this.stickers = list;
    }

    @Override
    public void run() {

        a.e_2.a(builder, new a.e_2.b_2(((StickerOverlay) stickers.get(0)).getOutputPath()), new StickersCallback(this));
    }


}
