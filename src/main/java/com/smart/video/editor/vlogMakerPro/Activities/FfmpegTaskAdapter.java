/*
 * Handles the two buttons of a MaterialDialog shown over ProgressBarActivity, and both buttons
 * stop FfmpegService first. The negative button goes back to VideoPickerActivity with status
 * "clear" and finishes the activity. The positive button asks the media scanner to index the
 * output file and leaves the navigation to ScanCompletionListener.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.Intent;
import android.media.MediaScannerConnection;

import com.afollestad.materialdialogs.MaterialDialog;

import com.smart.video.editor.vlogMakerPro.Services.FfmpegService;

import java.io.File;

class FfmpegTaskAdapter extends MaterialDialog.ButtonCallback
{

    final ProgressBarActivity activity;

    @Override
    public void onNegative(MaterialDialog dialog)
    {
        super.onNegative(dialog);
        Intent intent = new Intent(this.activity, FfmpegService.class);
        this.activity.stopService(intent);
        Intent pickerIntent = new Intent(this.activity, VideoPickerActivity.class);
        pickerIntent.putExtra("status", "clear");
        // CLEAR_TOP brings an existing picker in the task forward and drops the screens stacked
        // above it.
        pickerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(pickerIntent);
        this.activity.finish();
    }

    @Override
    public void onPositive(MaterialDialog dialog)
    {
        super.onPositive(dialog);
        Intent intent = new Intent(this.activity, FfmpegService.class);
        this.activity.stopService(intent);
        File file = new File(this.activity.outputPath);
        // The activity is not finished here; ScanCompletionListener finishes it after the scan
        // reports back.
        MediaScannerConnection.scanFile(this.activity, new String[] {
            file.toString()
        }, null, new ScanCompletionListener(this));
    }

    FfmpegTaskAdapter(ProgressBarActivity activity)
    {
        this.activity = activity;
    }
}
