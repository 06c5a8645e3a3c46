/*
 * Recent-video button of the picker: looks up the latest video and shows a toast when it cannot be
 * resolved to an existing file. Otherwise it hides the overlay views, shows the player and starts
 * a blurred background from the video's thumbnail.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import com.smart.video.editor.vlogMakerPro.Utils.BlurBitmapCache;
import com.smart.video.editor.vlogMakerPro.Utils.MediaInfoUtils;
import com.smart.video.editor.vlogMakerPro.Utils.VideoThumbnailLoader;

class VideoPickerRecentVideoListener implements View.OnClickListener {
   VideoPickerRecentVideoListener(VideoPickerActivity activity){ this.activity = activity; }
   final VideoPickerActivity activity;

    @Override
    public void onClick(View v) {
        // selectedUri is overwritten before the checks, so a failed lookup still replaces the
        // previous selection.
        activity.selectedUri = activity.getRecentUri();
        String sourcePath = MediaInfoUtils.getPath(activity,
                activity.selectedUri);
        if (sourcePath == null || activity.selectedUri == null
                || !new File(sourcePath).exists()) {
            Toast.makeText(activity.getApplicationContext(),
                    "No recent video found", Toast.LENGTH_LONG)
                    .show();
            return;
        }

        activity.coordinatorLayout.setVisibility(View.GONE);
        activity.blurView.setVisibility(View.GONE);
        activity.imageViewLogo.setVisibility(View.GONE);
        activity.simpleExoPlayerView.setVisibility(View.VISIBLE);
        Bitmap image = VideoThumbnailLoader
                .loadThumbnail(activity, activity.selectedUri);
        BlurBitmapCache cache = BlurBitmapCache.getInstance();
        // A null thumbnail leaves the views already switched but sets no blurred image.
        if (image != null) {
            // The builder receives 90, then a BlurredBitmapCallback holding this listener and the
            // cache, then the thumbnail, and finally imageViewBlurredImg.
            d.a.a.b_2.b_3 builder = d.a.a.b_2.a(activity);
            builder.a(90);
            builder.a(new BlurredBitmapCallback(this, cache));
            builder.a(image).a(activity.imageViewBlurredImg);

        }
    }
}
