/*
 * Handles the two buttons of the continue-editing dialog. No stops FfmpegService and goes back to
 * the picker with status clear. Yes stops the service and has the media scanner index the output
 * file, and ScanCompletedListener finishes the hand-off.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.Intent;
import android.media.MediaScannerConnection;

import com.afollestad.materialdialogs.MaterialDialog;
import com.smart.video.editor.vlogMakerPro.Services.FfmpegService;

import java.io.File;

class EditDialogCallback extends MaterialDialog.ButtonCallback {
    final EditClickListener owner;

    EditDialogCallback(EditClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        super.onNegative(dialog);
        Intent intent = new Intent(owner.activity, FfmpegService.class);
        owner.activity.stopService(intent);
        intent = new Intent(owner.activity, VideoPickerActivity.class);
        // The status extra clear, together with FLAG_ACTIVITY_CLEAR_TOP, returns to an existing
        // picker instance and tells it what happened.
        intent.putExtra("status", "clear");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        owner.activity.startActivity(intent);
        owner.activity.finish();
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        super.onPositive(dialog);
        // Calling onNegative for the failed case keeps the service stop and the return to the
        // picker in one place.
        if (owner.activity.isFailed) {
            onNegative(dialog);
            return;
        }
        Intent intent = new Intent(owner.activity, FfmpegService.class);
        owner.activity.stopService(intent);
        File file = new File(owner.activity.outputPath);
        // Scanning registers the finished file with the media store. Navigation waits for the scan
        // callback because it needs the file's content URI.
        MediaScannerConnection.scanFile(owner.activity,
                new String[]{file.toString()},
                null,
                new ScanCompletedListener(this));
    }
}
