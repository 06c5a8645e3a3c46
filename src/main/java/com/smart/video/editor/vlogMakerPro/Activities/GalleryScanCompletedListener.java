package com.smart.video.editor.vlogMakerPro.Activities;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Logs the rescan of a deleted gallery entry; the grid was already updated by the menu listener.
 */
class GalleryScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    final GalleryMenuItemClickListener owner;

    GalleryScanCompletedListener(GalleryMenuItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage1", "Scanned " + path + ":");
        Log.i("ExternalStorage1", "-> uri=" + uri);
    }
}
