/*
 * Closes the dialog by cancelling it when its button is pressed, and leaves the activity as it is.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

class CancelDialogListener2 implements android.content.DialogInterface.OnClickListener {
    final VideoPickerActivity activity;

    CancelDialogListener2(VideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.content.DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
