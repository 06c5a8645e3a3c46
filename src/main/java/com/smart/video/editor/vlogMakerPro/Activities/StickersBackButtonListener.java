package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

/**
 * On click calls player.a() on StickersActivity, then finishes it.
 */
class StickersBackButtonListener implements View.OnClickListener {
    final StickersActivity activity;

    StickersBackButtonListener(StickersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.player.a();
        activity.finish();
    }
}
