/*
 * Button handler for a dialog raised by the sticker-applying task. Any click, whichever button it
 * came from, only cancels that dialog.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.DialogInterface;

class CancelDialogListener3 implements DialogInterface.OnClickListener {
    final StickersActivity.ApplyStickersTask owner;

    CancelDialogListener3(StickersActivity.ApplyStickersTask owner){
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
