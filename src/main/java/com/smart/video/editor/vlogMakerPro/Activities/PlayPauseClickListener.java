/*
 * Toggles the activity's music player on each tap, using resumePlayback as the playing flag that
 * MediaPreparedListener also sets. When playing, it pauses and shows the play icon; otherwise it
 * starts playback and shows the pause icon.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

import com.infinity.video.editor.vlogMakerPro.R;

class PlayPauseClickListener implements View.OnClickListener {
    final IncreaseAudioActivity activity;

    PlayPauseClickListener(IncreaseAudioActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.resumePlayback) {
            activity.musicPlayer.pause();
            activity.resumePlayback = false;
            activity.musicPlayPause.setImageResource(R.drawable.ic_play);
            return;
        }
        activity.musicPlayer.start();
        activity.resumePlayback = true;
        activity.musicPlayPause.setImageResource(R.drawable.ic_pause);
    }
}
