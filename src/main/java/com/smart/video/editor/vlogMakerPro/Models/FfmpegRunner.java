package com.smart.video.editor.vlogMakerPro.Models;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Readies the ffmpeg engine before the progress screen runs a command. The engine is the
 * system's ffmpeg program and needs no loading; what remains is the app's output folder.
 */
public class FfmpegRunner {

    public void run(Context context) {
        // The folder sits at the root of external storage; mkdirs also creates missing parents.
        File outputDir = new File(Environment.getExternalStorageDirectory(), "VEditor");
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }
    }
}
