/*
 * Applies the speed chosen on the seek bar to the player live. The a callback recolors the bar and
 * maps a section index to a speed. It builds PlaybackParameters from the speed and passes them to
 * player.a. The b and c callbacks do nothing.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.util.Log;

import com.google.android.exoplayer2.PlaybackParameters;
import com.infinity.video.editor.vlogMakerPro.R;
import com.xw.repo.BubbleSeekBar;

class SpeedSeekBarListener implements BubbleSeekBar.OnProgressChangedListener {
    final SpeedActivity activity;

    SpeedSeekBarListener(SpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(BubbleSeekBar bubbleSeekBar, int i, float v) {
        Log.d("seekbar_value", "value = " + v);

        // The track, thumb and bubble colors are set again on every change.
        bubbleSeekBar.setSecondTrackColor(activity.getResources().getColor(R.color.progressbarcolor));
        bubbleSeekBar.setThumbColor(activity.getResources().getColor(R.color.progressbarcolor));
        bubbleSeekBar.setBubbleColor(activity.getResources().getColor(R.color.progressbarcolor));

        // Map the section index of the seek bar to a playback speed
        if (v == 0.0f) {
            v = 0.25f;
        } else if (v == 1.0f) {
            v = 0.5f;
        } else if (v == 2.0f) {
            v = 0.75f;
        } else if (v == 3.0f) {
            v = 1.0f;
        } else if (v == 4.0f) {
            v = 1.25f;
        } else if (v == 5.0f) {
            v = 1.5f;
        } else if (v == 6.0f) {
            v = 1.75f;
        } else if (v == 7.0f) {
            v = 2.0f;
        }
        // ExoPlayer takes speed then pitch, so pitch changes with speed; index 5 gives 1.5 and
        // plays at 1.5 times speed. Values other than 0 to 7 pass through unchanged.
        PlaybackParameters playbackParameters = new PlaybackParameters(v, v);
        activity.player.a(playbackParameters);
    }

    @Override
    public void b(BubbleSeekBar bubbleSeekBar, int i, float v) {

    }

    @Override
    public void c(BubbleSeekBar bubbleSeekBar, int i, float v) {

    }
}
