package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Discard button: pauses music by stopping it and asks for confirmation.
 */
class IncreaseAudioDiscardClickListener implements View.OnClickListener {
    final IncreaseAudioActivity activity;

    IncreaseAudioDiscardClickListener(IncreaseAudioActivity ca) {
        activity=ca;
    }

    @Override
    public void onClick(View view) {
        // The music is stopped before the dialog is shown, so the No path must start it again.
        activity.musicPlayer.stop();
        MaterialDialog.Builder alertDialog = new MaterialDialog.Builder(activity);
        alertDialog.title("Discard");
        alertDialog.content("Do you want to discard the selected song " + "?");
        alertDialog.callback(new IncreaseAudioDiscardDialogListener(this));
        alertDialog.positiveText("Yes");
        alertDialog.negativeText("No");
        alertDialog.show();
    }
}
