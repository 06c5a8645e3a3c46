/*
 * Cancels the dialog whose button was pressed, whatever the button index, and holds the
 * TrimNameButtonListener it was built with.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {

	final TrimNameButtonListener owner;

	CancelDialogClickListener(TrimNameButtonListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
