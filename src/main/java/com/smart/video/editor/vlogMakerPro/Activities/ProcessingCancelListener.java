package com.smart.video.editor.vlogMakerPro.Activities;

import android.util.Log;
import android.view.View;

/**
 * Click handler for cancelling processing; it only asks for confirmation, and the confirm callback
 * decides what stopping means.
 */
class ProcessingCancelListener implements View.OnClickListener {
    final ProgressBarActivity activity;

    ProcessingCancelListener(ProgressBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Log.d("clicked", "true_cancel");
        c.a.a.l.a_2 dialogBuilder = new c.a.a.l.a_2(this.activity);
        dialogBuilder.d("Processing");
        dialogBuilder.a("Do you want to stop the processing ?");
        dialogBuilder.a(new DeleteDialogCallback(this));
        dialogBuilder.c("Yes");
        dialogBuilder.b("No");
        // The dialog is built fully before this call shows it, so every setter above must come
        // first.
        dialogBuilder.c();
    }
}
