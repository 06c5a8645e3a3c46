/*
 * Receives the blurred image once blurring finishes, shows it behind the picker, stores it in the
 * cache it was given, and then moves on to setting up the player.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.smart.video.editor.vlogMakerPro.Utils.BlurBitmapCache;

import image.blur.core.BlurListener;

class BlurredImageCallback implements BlurListener {
    final VideoPickerActivity activity;
    final BlurBitmapCache blurHelper;

    BlurredImageCallback(VideoPickerActivity activity, BlurBitmapCache blurHelper) {
        this.activity = activity;
        this.blurHelper = blurHelper;
    }

    @Override
    public void onBlurred(BitmapDrawable blurredBitmap) {
        Bitmap blurredImage = blurredBitmap.getBitmap();
        activity.imageViewBlurredImg.setImageBitmap(blurredImage);
        blurHelper.setBitmap(blurredImage);
        // The progress bar is hidden and preparePlayer is called only after the blurred bitmap is
        // displayed and cached, so player setup follows the blur.
        activity.progressBar.setVisibility(View.GONE);
        activity.preparePlayer();
    }
}
