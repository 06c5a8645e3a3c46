/*
 * Back-button handler for the trim screen: it calls a() on TrimActivity's player and then finishes
 * the activity, in that order.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

class TrimBackClickListener implements View.OnClickListener {
    final TrimActivity activity;

    TrimBackClickListener(TrimActivity trimActivity) {
        this.activity = trimActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.player.a();
        this.activity.finish();
    }
}
