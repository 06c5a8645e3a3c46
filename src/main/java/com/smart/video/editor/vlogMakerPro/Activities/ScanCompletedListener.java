/*
 * Runs once the media scanner has indexed the saved video. It records the content URI on the
 * progress screen and sends the user back to the picker with status savedraft, the file path and
 * that URI.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    final EditDialogCallback owner;

    ScanCompletedListener(EditDialogCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage1", "Scanned " + path + ":");
        Log.i("ExternalStorage1", "-> uri=" + uri);
        // The chain owner.owner.activity goes from this dialog callback through the click listener
        // to the progress activity.
        owner.owner.activity.savedUri = uri;
        Intent intent = new Intent(owner.owner.activity, VideoPickerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("status", "savedraft");
        intent.putExtra("videopath", path);
        intent.putExtra("uri", owner.owner.activity.savedUri.toString());
        owner.owner.activity.startActivity(intent);
        // Finishing after the CLEAR_TOP launch removes the progress screen.
        owner.owner.activity.finish();
    }
}
