/*
 * Runs when the finish view is clicked: logs, calls player.a(), stops the music only if it is
 * playing, then finishes IncreaseAudioActivity.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.util.Log;
import android.view.View;

class IncreaseAudioFinishListener implements View.OnClickListener {
    final IncreaseAudioActivity activity;

    IncreaseAudioFinishListener(IncreaseAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Log.d("finished", "finished");
        activity.player.a();
        if (activity.musicPlayer.isPlaying())
            activity.musicPlayer.stop();
        activity.finish();
    }
}
