package com.smart.video.editor.vlogMakerPro.Activities;

/**
 * Shows the progress dialog and stamps the start time; it is posted to the UI handler.
 */
class CompressStartRunnable implements Runnable {
   CompressStartRunnable(CompressCallback callback){ this.callback = callback; }
   final CompressCallback callback;

    @Override
    public void run() {
        callback.activity.progressDialog.setMessage("Compressing please wait");
        callback.activity.progressDialog.setTitle("Compress Video");
        callback.activity.progressDialog.show();
        // The start time is kept, so the success path can log the elapsed seconds.
        callback.activity.compressStartTime = System.currentTimeMillis();
    }
}
