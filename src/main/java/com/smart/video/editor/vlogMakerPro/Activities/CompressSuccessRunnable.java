/*
 * Success path of compression, posted by CompressCallback.onSuccess(): closes the dialog, logs the
 * elapsed time and calls reverseVideo. When a duration is known, it also opens ProgressBarActivity
 * with the paths, flags and arguments that screen needs.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

class CompressSuccessRunnable implements Runnable {
   CompressSuccessRunnable(CompressCallback callback){ this.callback = callback; }
   final CompressCallback callback;

    @Override
    public void run() {
        callback.activity.progressDialog.dismiss();
        callback.activity.compressEndTime = System.currentTimeMillis();
        // The float cast keeps the fraction: a start of 1000 and an end of 4500 give 3500/1000f =
        // 3.5 seconds rather than 3.
        Log.d("timecost", ((callback.activity.compressEndTime-callback.activity.compressStartTime)/(float)1000)+" seconds");

        // Passes true here, while the uncompressed branch in ReverseNameConfirmListener passes
        // false.
        callback.activity.reverseVideo(callback.activity.outputName, true);
        Toast.makeText(callback.activity.getApplicationContext(),
                "compression finished.", Toast.LENGTH_LONG).show();
        // When videoDuration is 0 the toast shows but processing never starts.
        if (callback.activity.videoDuration != 0) {
            callback.activity.player.a();

            Intent i = new Intent(callback.activity, ProgressBarActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra("destination", callback.activity.outputPath);
            // The source is tempFile here, while the uncompressed branch sends sourcePath.
            i.putExtra("path", callback.activity.tempFile.getAbsolutePath());
            i.putExtra("isAudioReverse", callback.activity.checkBoxAudio.isChecked());
            i.putExtra("type", "reverse");
            i.putExtra("duration", String.valueOf(callback.activity.videoDuration));
            i.putExtra("command", callback.activity.ffmpegArgs);
            callback.activity.startActivity(i);
        }
    }
}
