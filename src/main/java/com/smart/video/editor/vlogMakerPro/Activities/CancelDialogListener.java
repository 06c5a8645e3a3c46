/*
 * Cancels the dialog whose button was pressed, whatever the button index, and keeps the
 * MergeNameButtonListener passed to its constructor.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final MergeNameButtonListener owner;

    CancelDialogListener(MergeNameButtonListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}
