/*
 * Handles the dialog's exit choice on the picker: it pauses playback, finishes the activity and
 * then runs its back-press handling.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

class ExitDialogListener implements android.content.DialogInterface.OnClickListener {
    final VideoPickerActivity activity;

    ExitDialogListener(VideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.content.DialogInterface dialogInterface, int i) {
        activity.player.pause();
        activity.finish();
        activity.onBackPressed();
    }
}
