package com.smart.video.editor.vlogMakerPro.Activities;

import Jni.FFmpegCmd;

import java.io.File;

/**
 * The running crop: runs the ffmpeg command and hands its callbacks, which arrive on a worker
 * thread, to the crop screen on the main thread until it is cancelled.
 */
class CropTask implements a.g_2 {
    final CropActivityNew activity;
    private final String outputPath;
    /**
     * Set on the main thread and read on ffmpeg's callback thread.
     */
    private volatile boolean cancelled;

    CropTask(CropActivityNew activity) {
        this.activity = activity;
        this.outputPath = activity.outputPath;
    }

    /**
     * durationUs is the length of the cropped range in microseconds.
     */
    void start(String[] command, long durationUs) {
        FFmpegCmd.exec(command, durationUs, this);
    }

    /** Reports nothing more to the screen; what ffmpeg wrote is removed once it ends. */
    void cancel() {
        cancelled = true;
    }

    /** Ends the ffmpeg process. */
    void stop() {
        FFmpegCmd.cancel();
    }

    @Override
    public void a() {
        finish(false);
    }

    @Override
    public void onSuccess() {
        finish(true);
    }

    @Override
    public void a(final float fraction) {
        // Checked again on the main thread, since cancel can come after the post.
        if (!cancelled) {
            activity.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!cancelled) {
                        activity.onCropProgress(fraction);
                    }
                }
            });
        }
    }

    private void finish(final boolean success) {
        // After a cancel, the partial output is deleted on the callback thread and the screen is
        // not told.
        if (cancelled) {
            new File(outputPath).delete();
            return;
        }
        activity.handler.post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled) {
                    activity.onCropDone(success);
                }
            }
        });
    }
}
