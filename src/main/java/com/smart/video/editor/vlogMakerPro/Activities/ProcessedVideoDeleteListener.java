/*
 * On a click, builds and shows a Yes/No MaterialDialog asking whether to delete the processed
 * video. DeleteVideoCallback handles the answer and receives this listener, and through it the
 * ProgressBarActivity.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class ProcessedVideoDeleteListener implements View.OnClickListener {
    final ProgressBarActivity activity;

    ProcessedVideoDeleteListener(ProgressBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MaterialDialog.Builder alert = new MaterialDialog.Builder(this.activity);
        alert.title("Delete");
        alert.content("Do you want to delete the processed video?");
        alert.callback(new DeleteVideoCallback(this));
        alert.positiveText("Yes");
        alert.negativeText("No");
        alert.show();
    }
}
