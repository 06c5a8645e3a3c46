/*
 * Asks for confirmation before processing is stopped. A click opens a titled Yes/No dialog on the
 * owning ProgressBarActivity. The buttons' outcome is handled by a DeleteDialogCallback built
 * around this listener, so the dialog never stops anything itself.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.util.Log;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class ProcessingCancelListener implements View.OnClickListener {
    final ProgressBarActivity activity;

    ProcessingCancelListener(ProgressBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Log.d("clicked", "true_cancel");
        // The builder takes the activity, not the clicked view, so the dialog is attached to the
        // activity's window.
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this.activity);
        dialogBuilder.title("Processing");
        dialogBuilder.content("Do you want to stop the processing ?");
        dialogBuilder.callback(new DeleteDialogCallback(this));
        dialogBuilder.positiveText("Yes");
        dialogBuilder.negativeText("No");
        dialogBuilder.show();
    }
}
