package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

import c.a.a.l;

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
        l.a_2 alertDialog = new l.a_2(activity);
        alertDialog.d("Discard");
        alertDialog.a("Do you want to discard the selected song " + "?");
        alertDialog.a(new IncreaseAudioDiscardDialogListener(this));
        alertDialog.c("Yes");
        alertDialog.b("No");
        alertDialog.c();
    }
}
