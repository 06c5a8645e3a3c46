/*
 * Play button of the progress screen: turns videoPath into a content URI through FileProvider and
 * opens VideoViewActivity with that URI in the "uri" extra.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;

import java.io.File;

class ProgressBarPlayListener implements View.OnClickListener {
   ProgressBarPlayListener(ProgressBarActivity activity){ this.activity = activity; }
   final ProgressBarActivity activity;

    @Override
    public void onClick(View v) {
        File videoFile = new File(activity.videoPath);
         // The authority must match a provider declared in the manifest, and the file must lie
         // under that provider's paths, or getUriForFile throws IllegalArgumentException.
         Uri uri = FileProvider.getUriForFile(
                 activity,
                 "com.infinity.video.editor.vlogMakerPro.provider", videoFile);
         Intent i = new Intent(activity, VideoViewActivity.class);
         i.putExtra("uri", uri.toString());
         activity.startActivity(i);
    }
}
