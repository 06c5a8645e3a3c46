package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Discard button: pauses the music and asks for confirmation.
 */
class IncreaseAudioDiscardClickListener implements View.OnClickListener {
    final IncreaseAudioActivity activity;

    IncreaseAudioDiscardClickListener(IncreaseAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The music is paused before the dialog is shown, so the No path can start it again.
        activity.musicPlayer.pause();
        MaterialDialog.Builder alertDialog = new MaterialDialog.Builder(activity);
        alertDialog.title("Discard");
        alertDialog.content("Do you want to discard the selected song " + "?");
        alertDialog.callback(new IncreaseAudioDiscardDialogListener(this));
        alertDialog.positiveText("Yes");
        alertDialog.negativeText("No");
        alertDialog.show();
    }
}
