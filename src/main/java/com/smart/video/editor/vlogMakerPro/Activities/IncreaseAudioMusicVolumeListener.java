/*
 * Keeps the music volume in step with a seek bar: a stores v in musicVolume and passes v for both
 * musicPlayer.setVolume arguments; b and c do nothing.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.util.Log;

import com.xw.repo.BubbleSeekBar;

class IncreaseAudioMusicVolumeListener implements BubbleSeekBar.OnProgressChangedListener {
    final IncreaseAudioActivity activity;

    IncreaseAudioMusicVolumeListener(IncreaseAudioActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(BubbleSeekBar bubbleSeekBar, int i, float v) {
        activity.musicVolume=v;
        Log.d("volumemusic",v+"");
        activity.musicPlayer.setVolume(v, v);
    }

    @Override
    public void b(BubbleSeekBar bubbleSeekBar, int i, float v) {

    }

    @Override
    public void c(BubbleSeekBar bubbleSeekBar, int i, float v) {

    }
}
