package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.DialogInterface;

/**
 * Cancels the speed name dialog on its cancel button, so no name is stored and no export starts.
 */
class SpeedNameCancelListener implements DialogInterface.OnClickListener {
    final SpeedNameDialogListener dialogListener;

    SpeedNameCancelListener(SpeedNameDialogListener dialogListener){
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
