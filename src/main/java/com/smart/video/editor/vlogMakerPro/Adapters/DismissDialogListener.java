/*
 * Closes the rename dialog when its Cancel button is pressed, without saving or converting
 * anything.
 */
package com.smart.video.editor.vlogMakerPro.Adapters;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final NameEditClickListener listener;

    DismissDialogListener(NameEditClickListener nameEditClickListener) {
        this.listener = nameEditClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The button index is ignored, so any button wired to this listener just closes the
        // dialog.
        dialogInterface.dismiss();
    }
}
