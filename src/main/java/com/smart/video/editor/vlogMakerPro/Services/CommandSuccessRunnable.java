/*
 * Finishes a command job on the handler's thread: asks the media scanner to index the destination
 * file, sets progress to 100 and shows a toast.
 */
package com.smart.video.editor.vlogMakerPro.Services;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

class CommandSuccessRunnable implements Runnable {
    final CommandCallback callback;

    CommandSuccessRunnable(CommandCallback commandCallback) {
        this.callback = commandCallback;
    }

    @Override
    public void run() {
        // The destination field is read when this runs, not when the job began.
        callback.service.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(callback.service.destination))));
        callback.service.progress.setValue(100);
        Toast.makeText(callback.service.getApplicationContext(), "Video processed successfully", Toast.LENGTH_LONG).show();
    }
}
