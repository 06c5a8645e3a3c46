package com.smart.video.editor.vlogMakerPro.Activities;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Discard-confirmation callbacks; the library names the methods.
 */
class IncreaseAudioDiscardDialogListener extends MaterialDialog.ButtonCallback {
   final IncreaseAudioDiscardClickListener clickListener;

    IncreaseAudioDiscardDialogListener(IncreaseAudioDiscardClickListener clickListener){
        this.clickListener = clickListener;
    }

    @Override
    public void onNegative(MaterialDialog materialDialog) {
        super.onNegative(materialDialog);
        // Answering No restarts the music that was paused when the dialog opened.
        clickListener.activity.musicPlayer.start();
    }

    @Override
    public void onPositive(MaterialDialog materialDialog) {
        super.onPositive(materialDialog);
        clickListener.activity.player.b(false);
        // Release runs only if the music is playing; a paused player is released at destroy.
        if (clickListener.activity.musicPlayer.isPlaying()) {
            clickListener.activity.musicPlayer.stop();
            clickListener.activity.musicPlayer.release();
        }
        clickListener.activity.finish();

    }
}
