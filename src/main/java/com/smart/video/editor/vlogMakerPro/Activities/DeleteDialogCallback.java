/*
 * Reacts to the two buttons of a MaterialDialog through a ProcessingCancelListener holder, whose
 * activity field supplies the context, the output path and the screen to close. No only closes the
 * dialog. Yes stops the service, deletes the file, finishes and relaunches the picker, in that
 * order.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.smart.video.editor.vlogMakerPro.Services.FfmpegService;

import java.io.File;

/**
 * Dialog callback for cancelling processing. Yes stops the ffmpeg service, deletes any partly
 * processed output and returns to the picker.
 */
class DeleteDialogCallback extends MaterialDialog.ButtonCallback {
    final ProcessingCancelListener holder;

    DeleteDialogCallback(ProcessingCancelListener holder) {
        this.holder = holder;
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        super.onNegative(dialog);
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        super.onPositive(dialog);
        Intent intent = new Intent(this.holder.activity, FfmpegService.class);
        this.holder.activity.stopService(intent);
        if (this.holder.activity.processedPath != null) {
            new File(this.holder.activity.processedPath).delete();
        }
        this.holder.activity.finish();

        Intent i = new Intent(this.holder.activity, VideoPickerActivity.class);
        // CLEAR_TOP closes any activities above an existing picker in the task, and the 'status'
        // extra of 'clear' is delivered to the picker.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("status", "clear");
        this.holder.activity.startActivity(i);

    }
}
