/*
 * Handles the finished blur for the recent-video flow. The blurred bitmap becomes the picker's
 * background image and is stored in the given cache. The spinner is then hidden, and preparePlayer
 * runs last, so the video loads only after the background is set.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.smart.video.editor.vlogMakerPro.Utils.BlurBitmapCache;

class BlurredBitmapCallback implements image.blur.core.BlurListener {
    final VideoPickerRecentVideoListener picker;
    final BlurBitmapCache cache;

    BlurredBitmapCallback(VideoPickerRecentVideoListener picker, BlurBitmapCache cache) {
        this.picker = picker;
        this.cache = cache;
    }

    @Override
    public void onBlurred(BitmapDrawable drawable) {
        Bitmap bitmap = drawable.getBitmap();
        this.picker.activity.imageViewBlurredImg.setImageBitmap(bitmap);
        this.cache.setBitmap(bitmap);
        this.picker.activity.progressBar.setVisibility(View.GONE);
        this.picker.activity.preparePlayer();
    }
}
