package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

/**
 * Asks for confirmation before deleting the processed video; DeleteVideoCallback does the deletion
 * if the user agrees.
 */
class ProcessedVideoDeleteListener implements View.OnClickListener {
    final ProgressBarActivity activity;

    ProcessedVideoDeleteListener(ProgressBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        c.a.a.l.a_2 alert = new c.a.a.l.a_2(this.activity);
        alert.d("Delete");
        alert.a("Do you want to delete the processed video?");
        alert.a(new DeleteVideoCallback(this));
        alert.c("Yes");
        alert.b("No");
        alert.c();
    }
}
