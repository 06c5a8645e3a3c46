/*
 * Handles the buttons of a delete-confirmation dialog. The negative button only runs the base
 * behaviour. The positive button deletes the video at the owner activity's filePath, asks the
 * media scanner to rescan that path, shows a short toast, closes the activity and opens
 * VideoPickerActivity.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import org.apache.commons.io.FileUtils;

import java.io.File;

class DeleteVideoCallback extends MaterialDialog.ButtonCallback {
    final ProcessedVideoDeleteListener owner;

    DeleteVideoCallback(final ProcessedVideoDeleteListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onNegative(MaterialDialog task) {
        super.onNegative(task);
    }

    @Override
    public void onPositive(MaterialDialog task) {
        super.onPositive(task);
        File file = new File(owner.activity.filePath);
        // deleteQuietly returns false instead of throwing when the file is missing or cannot be
        // removed, so the broadcast, toast and navigation below always follow.
        FileUtils.deleteQuietly(file);
        owner.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        Toast.makeText(owner.activity.context, "Video deleted successfully", Toast.LENGTH_SHORT).show();
        owner.activity.finish();
        Intent intent1 = new Intent(owner.activity, VideoPickerActivity.class);
        // CLEAR_TOP makes an existing picker instance in the task take the place of the screens
        // above it.
        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        owner.activity.startActivity(intent1);
    }
}
