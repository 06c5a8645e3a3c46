/*
 * Sends the processed output through a chooser, marked as audio or video by isAudio.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;

import java.io.File;

/**
 * Shares the processed file through the app's FileProvider, as the gallery's share does.
 */
class ProgressBarShareListener implements View.OnClickListener {
    final ProgressBarActivity activity;

    ProgressBarShareListener(ProgressBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // getUriForFile gives a content uri under this authority; it throws
        // IllegalArgumentException when the file lies outside the provider's configured paths.
        Uri uri = FileProvider.getUriForFile(activity,
                "com.infinity.video.editor.vlogMakerPro.provider", new File(activity.outputPath));
        Intent share = new Intent(Intent.ACTION_SEND);
        // isAudio decides whether receivers see the file as audio or video.
        share.setType(activity.isAudio ? "audio/*" : "video/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        activity.startActivity(Intent.createChooser(share, "Share Video!"));
    }
}
