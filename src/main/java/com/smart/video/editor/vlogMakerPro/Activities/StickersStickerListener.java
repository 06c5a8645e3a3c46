/*
 * Receives sticker callbacks from the sticker view and only logs. Six of the eight callbacks write
 * a fixed message under the activity's TAG; d and g are empty. No sticker or activity state is
 * changed here.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.util.Log;

import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;

class StickersStickerListener implements StickerView.OnStickerOperationListener {
    final StickersActivity activity;

    StickersStickerListener(StickersActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(Sticker sticker) {
        Log.d(activity.TAG, "onStickerDragFinished");
    }

    @Override
    public void b(Sticker sticker) {
        Log.d(activity.TAG, "onDoubleTapped: double tap will be with two click");
    }

    @Override
    public void c(Sticker sticker) {
        Log.d(activity.TAG, "onStickerFlipped");
    }

    @Override
    public void d(Sticker sticker) {

    }

    @Override
    public void e(Sticker sticker) {
        Log.d(activity.TAG, "onStickerDeleted");
    }

    @Override
    public void f(Sticker sticker) {
        Log.d(activity.TAG, "onStickerZoomFinished");
    }

    @Override
    public void g(Sticker sticker) {

    }

    @Override
    public void h(Sticker sticker) {
        Log.d(activity.TAG, "onStickerTouchedDown");
    }
}
