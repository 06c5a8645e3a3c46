/*
 * Opens the encoded output in VideoViewActivity. The file path is wrapped in a FileProvider
 * content URI, and the URI is passed as a string extra.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;

import java.io.File;

class VideoViewClickListener implements View.OnClickListener {
    final ProgressBarActivity activity;

    VideoViewClickListener(ProgressBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        File savedFile = new File(activity.outputPath);
        // The authority string must match a FileProvider declared for the app, or getUriForFile
        // throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity,
                "com.infinity.video.editor.vlogMakerPro.provider", savedFile);
        Intent intent = new Intent(activity, VideoViewActivity.class);
        intent.putExtra("uri", uri.toString());
        activity.startActivity(intent);
    }
}
