/*
 * Adds one overlay item to the shared builder for each sticker, pairing sticker i's position and
 * size with the image path at index i.
 */
package com.smart.video.editor.vlogMakerPro.Services;

import com.smart.video.editor.vlogMakerPro.Models.StickerOverlay;

import java.util.ArrayList;
import java.util.List;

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
        // paths must hold at least as many entries as stickers, or get(i) throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < stickers.size(); i++) {
            a.b_2 overlayItem = new a.b_2((String) paths.get(i),
                    ((StickerOverlay) stickers.get(i)).getX(), ((StickerOverlay) stickers.get(i)).getY(),
                    ((StickerOverlay) stickers.get(i)).getWidth(), ((StickerOverlay) stickers.get(i)).getHeight(), false);
            // Items are added in list order, the order in which the stickers were given.
            builder.a(overlayItem);
        }
    }
}
