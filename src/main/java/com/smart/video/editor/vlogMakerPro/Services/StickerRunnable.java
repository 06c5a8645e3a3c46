package com.smart.video.editor.vlogMakerPro.Services;

import c.h.a.a.a.a.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds one overlay for each sticker; paths must have at least as many entries as stickers or
 * get(i) throws.
 */
class StickerRunnable implements Runnable {
    final FfmpegService service;
    final List stickers;
    final ArrayList paths;
    final a.f_2 builder;

    StickerRunnable(FfmpegService ffmpegService, List list, ArrayList arrayList, a.f_2 videoBuilder) {
        this.service = ffmpegService;
        this.stickers = list;
        this.paths = arrayList;
        this.builder = videoBuilder;
    }

    @Override
    public void run() {
        for (int i = 0; i < stickers.size(); i++) {
            a.b_2 overlayItem = new a.b_2((String) paths.get(i),
                    ((f_2) stickers.get(i)).getX(), ((f_2) stickers.get(i)).getY(),
                    ((f_2) stickers.get(i)).d(), ((f_2) stickers.get(i)).c(), false);
            builder.a(overlayItem);
        }
    }
}
