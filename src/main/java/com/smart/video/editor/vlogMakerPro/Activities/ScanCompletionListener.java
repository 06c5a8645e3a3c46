/*
 * Finishes the save path once the media scanner has indexed the output file. It keeps the uri it
 * received, opens VideoPickerActivity with status "savedraft", the scanned path and that uri, and
 * then finishes ProgressBarActivity.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

class ScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {

    final FfmpegTaskAdapter adapter;

    ScanCompletionListener(FfmpegTaskAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage1", "Scanned " + path + ":");
        Log.i("ExternalStorage1", "-> uri=" + uri);
        // The uri is stored on the activity first and read back from there for the intent's uri
        // extra.
        this.adapter.activity.scannedUri = uri;

        Intent intent = new Intent(this.adapter.activity, VideoPickerActivity.class);
        // An existing picker comes to the front and the screens above it are dropped.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("status", "savedraft");
        intent.putExtra("videopath", path);
        intent.putExtra("uri", this.adapter.activity.scannedUri.toString());
        this.adapter.activity.startActivity(intent);
        this.adapter.activity.finish();
    }
}
