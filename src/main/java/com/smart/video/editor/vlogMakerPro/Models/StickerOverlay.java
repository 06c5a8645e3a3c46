package com.smart.video.editor.vlogMakerPro.Models;

import java.io.Serializable;

/**
 * One sticker to burn into a video: its picture, top-left corner and size in video pixels, the
 * source video and the output file. Passed to the processing service as an intent extra.
 */
public class StickerOverlay implements Serializable {
    /**
     * A fixed id keeps the serialized extra readable as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private final String stickerPath;
    private final int x;
    private final int y;
    private final String videoPath;
    private final String outputPath;
    private final int width;
    private final int height;

    public StickerOverlay(String stickerPath, int x, int y, String videoPath, String outputPath,
                          float width, float height) {
        this.stickerPath = stickerPath;
        this.x = x;
        this.y = y;
        this.videoPath = videoPath;
        this.outputPath = outputPath;
        // Sizes arrive as floats and are rounded to whole pixels: 120.5 gives 121 and 120.4 gives
        // 120.
        this.width = Math.round(width);
        this.height = Math.round(height);
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public String getVideoPath() {
        return videoPath;
    }

    /**
     * For a sticker job, ProgressBarActivity takes the output of the first sticker.
     */
    public String getOutputPath() {
        return outputPath;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
