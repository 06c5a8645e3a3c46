/*
 * Failure path of compression, posted by CompressCallback.a(): closes the progress dialog and
 * shows a long toast; no file is produced and no next screen opens.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.widget.Toast;

class CompressFailureRunnable implements Runnable {
   CompressFailureRunnable(CompressCallback callback){ this.callback = callback; }
   final CompressCallback callback;

    @Override
    public void run() {
        callback.activity.progressDialog.dismiss();
        Toast.makeText(callback.activity.getApplicationContext(),
                "compression failed", Toast.LENGTH_LONG).show();
    }
}
