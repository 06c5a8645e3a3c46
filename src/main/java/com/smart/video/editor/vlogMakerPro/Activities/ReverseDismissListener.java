/*
 * Dialog button that only dismisses its dialog; none of the activity's fields are read or changed
 * here.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.DialogInterface;

class ReverseDismissListener implements DialogInterface.OnClickListener {
   ReverseDismissListener(ReverseActivity activity){ this.activity = activity; }
   final ReverseActivity activity;

    @Override
    public void onClick(DialogInterface dialog , int id) {
        dialog.dismiss();
    }
}
