package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

/**
 * On click calls player.a() on SpeedActivity, then finishes it.
 */
class SpeedBackButtonListener implements View.OnClickListener {
    final SpeedActivity activity;

    SpeedBackButtonListener(SpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.player.a();
        activity.finish();
    }
}
