/*
 * Receives the compressor's callbacks and posts the start, success and failure work as runnables
 * to the activity's handler, so dialogs and toasts run on that handler's thread; progress values
 * are only logged.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.util.Log;

class CompressCallback implements com.vincent.videocompressor.VideoCompress.CompressListener {
   CompressCallback(ReverseActivity activity){ this.activity = activity; }
   final ReverseActivity activity;

    @Override
    public void onStart() {
        activity.handler.post(new CompressStartRunnable(this));
    }


    @Override
    public void onSuccess() {

        activity.handler.post(new CompressSuccessRunnable(this));
    }


    @Override
    public void a() {
        activity.handler.post(new CompressFailureRunnable(this));
    }

    @Override
    public void a(float percent) {
        Log.d("progress1", percent+"%");
    }
}
