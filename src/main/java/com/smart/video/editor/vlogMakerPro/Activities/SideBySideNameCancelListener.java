/*
 * Cancel button of the side-by-side naming dialog; it closes the dialog and leaves the name and
 * the activity untouched.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.DialogInterface;

class SideBySideNameCancelListener implements DialogInterface.OnClickListener {
   SideBySideNameCancelListener(SideBySideNameDialogListener owner){ this.owner = owner; }
   final SideBySideNameDialogListener owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
