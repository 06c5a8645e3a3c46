package com.smart.video.editor.vlogMakerPro.Activities;

import c.a.a.l;

/**
 * Discard-confirmation callbacks; the library names the methods, and the field holds the click
 * listener, not an activity.
 */
class IncreaseAudioDiscardDialogListener extends l.b_2 {
   final IncreaseAudioDiscardClickListener activity;

    IncreaseAudioDiscardDialogListener(IncreaseAudioDiscardClickListener iaac){
        activity=iaac;
    }

    @Override
    public void b(l materialDialog) {
        super.b(materialDialog);
        // Answering No restarts the music that was stopped when the dialog opened.
        activity.activity.musicPlayer.start();
    }

    @Override
    public void d(l materialDialog) {
        super.d(materialDialog);
        activity.activity.player.b(false);
        // Release runs only if the music is playing, so a stopped player is not released here.
        if (activity.activity.musicPlayer.isPlaying()) {
            activity.activity.musicPlayer.stop();
            activity.activity.musicPlayer.release();
        }
        activity.activity.finish();

    }
}
