/*
 * Once the music player has prepared its source, starts playback, sets resumePlayback so
 * PlayPauseClickListener knows audio is running, and shows the pause icon.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.media.MediaPlayer;

import com.infinity.video.editor.vlogMakerPro.R;

class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    final IncreaseAudioActivity activity;

    MediaPreparedListener(IncreaseAudioActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        activity.musicPlayer.start();
        activity.resumePlayback = true;
        activity.musicPlayPause.setImageResource(R.drawable.ic_pause);
    }
}
