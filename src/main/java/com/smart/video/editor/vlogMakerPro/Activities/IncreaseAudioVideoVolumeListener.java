package com.smart.video.editor.vlogMakerPro.Activities;

import android.util.Log;

import com.xw.repo.BubbleSeekBar;

/**
 * Keeps the video volume in step with a seek bar: a stores v in videoVolume and passes it to
 * player.a(v); b and c are empty.
 */
class IncreaseAudioVideoVolumeListener implements BubbleSeekBar.OnProgressChangedListener {
    final IncreaseAudioActivity activity;

    IncreaseAudioVideoVolumeListener(IncreaseAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(BubbleSeekBar bubbleSeekBar, int i, float v) {
        activity.videoVolume=v;
        Log.d("volumevideo",v+"");
        activity.player.a(v);
    }

    @Override
    public void b(BubbleSeekBar bubbleSeekBar, int i, float v) {

    }

    @Override
    public void c(BubbleSeekBar bubbleSeekBar, int i, float v) {

    }
}
