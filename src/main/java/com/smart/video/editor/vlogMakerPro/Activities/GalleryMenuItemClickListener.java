/*
 * Handles the popup menu for one video in the gallery grid, acting on the item at the position
 * fixed when the listener was built. Play opens VideoViewActivity with the video's URI. Delete
 * removes the MediaStore record, drops the item from the shared list, updates the adapter and
 * rescans the file. The remove item shares the file through a FileProvider URI.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.PopupMenu;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import com.infinity.video.editor.vlogMakerPro.R;
import com.smart.video.editor.vlogMakerPro.Models.VideoItem;

import java.io.File;
import java.util.ArrayList;

class GalleryMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final GalleryActivity activity;
    /**
     * Raw list shared with the activity's adapter; each access casts to VideoItem.
     */
    final ArrayList videos;
    final int position;

    GalleryMenuItemClickListener(GalleryActivity activity, ArrayList list,int pos) {
        this.activity = activity;
        videos=list;
        position=pos;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.play) {
            Intent intent = new Intent(activity, VideoViewActivity.class);
            intent.putExtra("uri", ((VideoItem) videos.get(position)).getUri());
            activity.startActivity(intent);
        }
        else if (item.getItemId() == R.id.delete) {
            File file = new File(((VideoItem) videos.get(position)).getPath());
            try {
                // The row is matched on the DATA column equal to the file's path, so only a record
                // with that exact path is deleted.
                activity.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA + "=?", new String[]{new File(file.getAbsolutePath()).getPath()});
                Toast.makeText(activity,"Video deleted successfully",Toast.LENGTH_LONG).show();
                // List removal and adapter notices happen only if the delete call did not throw;
                // if it throws, the catch below just logs.
                videos.remove(position);
                activity.gridAdapter.notifyItemRemoved(position);
                activity.gridAdapter.notifyDataSetChanged();
                MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, new GalleryScanCompletedListener(this));
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("TAG1", "Error:" + e.getMessage());
            }
        } else if (item.getItemId() == R.id.remove) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("video/*");
            File file = new File(((VideoItem) videos.get(position)).getPath());
            // The authority string must match a provider the app declares, or getUriForFile
            // throws.
            Uri u = FileProvider.getUriForFile(activity, "com.infinity.video.editor.vlogMakerPro.provider", file);
            share.putExtra(Intent.EXTRA_STREAM, u);
            activity.startActivity(Intent.createChooser(share, "Share Video!"));
        }
        // True marks every click as handled, including ids matched by no branch.
        return true;
    }
}
