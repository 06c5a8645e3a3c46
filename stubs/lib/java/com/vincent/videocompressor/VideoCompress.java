// Stand-in for the video compressor library: halves the picture size and re-encodes with ffmpeg.
package com.vincent.videocompressor;

import Jni.FFmpegCmd;

public class VideoCompress {

    /** Compression events; all but onStart arrive on a worker thread. */
    public interface CompressListener {
        void onStart();

        void onSuccess();

        /** The compression failed. */
        void a();

        /** Progress in percent, 0 to 100. */
        void a(float percent);
    }

    /** Compresses src into dst (overwritten): half width and height (kept even), H.264 at CRF 28. */
    public static void a(String src, String dst, CompressListener listener) {
        listener.onStart();
        new Thread(() -> FFmpegCmd.exec(new String[]{"ffmpeg", "-i", src,
                "-vf", "scale=trunc(iw/4)*2:trunc(ih/4)*2", "-c:v", "libx264", "-preset", "ultrafast",
                "-crf", "28", "-pix_fmt", "yuv420p", "-c:a", "aac", dst},
                FFmpegCmd.durationUs(src), new a.g_2() {
                    @Override
                    public void a() {
                        listener.a();
                    }

                    @Override
                    public void onSuccess() {
                        listener.onSuccess();
                    }

                    @Override
                    public void a(float progress) {
                        listener.a(progress * 100);
                    }
                }), "compress").start();
    }
}
