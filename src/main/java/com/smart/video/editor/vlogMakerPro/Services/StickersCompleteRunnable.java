/*
 * Finishes a sticker render: sets progress to 100, shows a toast, deletes the files in the
 * Stickers folder on external storage and asks the media scanner to index the output.
 */
package com.smart.video.editor.vlogMakerPro.Services;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.smart.video.editor.vlogMakerPro.Models.StickerOverlay;

import java.io.File;

class StickersCompleteRunnable implements Runnable {
    final StickersCallback callback;

    StickersCompleteRunnable(StickersCallback stickersCallback) {
        this.callback = stickersCallback;
    }

    @Override
    public void run() {
        callback.batch.service.progress.setValue(100);
        File stickerDirectory = new File(Environment.getExternalStorageDirectory() + "/Stickers");
        Toast.makeText(callback.batch.service.getApplicationContext(), "Video processing completed successfully", Toast.LENGTH_LONG).show();
        if (stickerDirectory.exists()) {
            if (stickerDirectory.isDirectory()) {
                String[] stickerDir = stickerDirectory.list();
                // Only direct entries are removed, and a non-empty subfolder stays because
                // File.delete does not remove directories that still have contents.
                for (int i = 0; i < stickerDir.length; i++) {
                    new File(stickerDirectory, stickerDir[i]).delete();
                }
            }
        } else
            Toast.makeText(callback.batch.service.getApplicationContext(), "Could not delete stickers", Toast.LENGTH_LONG).show();
        // The first sticker's output path is scanned, the same path that StickersBatchRunnable
        // passed to the render.
        File destFile = new File(((StickerOverlay) callback.batch.stickers.get(0)).getOutputPath());
        callback.batch.service.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(destFile)));
    }
}
