package com.smart.video.editor.vlogMakerPro.Activities;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Discard-confirmation callbacks; the library names the methods, and the field holds the click
 * listener, not an activity.
 */
class IncreaseAudioDiscardDialogListener extends MaterialDialog.ButtonCallback {
   final IncreaseAudioDiscardClickListener activity;

    IncreaseAudioDiscardDialogListener(IncreaseAudioDiscardClickListener iaac){
        activity=iaac;
    }

    @Override
    public void onNegative(MaterialDialog materialDialog) {
        super.onNegative(materialDialog);
        // Answering No restarts the music that was paused when the dialog opened.
        activity.activity.musicPlayer.start();
    }

    @Override
    public void onPositive(MaterialDialog materialDialog) {
        super.onPositive(materialDialog);
        activity.activity.player.b(false);
        // Release runs only if the music is playing; a paused player is released at destroy.
        if (activity.activity.musicPlayer.isPlaying()) {
            activity.activity.musicPlayer.stop();
            activity.activity.musicPlayer.release();
        }
        activity.activity.finish();

    }
}
