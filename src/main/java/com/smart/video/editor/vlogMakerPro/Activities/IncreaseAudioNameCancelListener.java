/*
 * Cancels the name dialog on its cancel button, so neither the name nor any export command is set.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.DialogInterface;

class IncreaseAudioNameCancelListener implements DialogInterface.OnClickListener {
    final IncreaseAudioNameDialogListener dialogListener;

    IncreaseAudioNameCancelListener(IncreaseAudioNameDialogListener dialogListener){
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
