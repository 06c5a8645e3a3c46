/*
 * Polls once a second while TrimActivity lives and stops reposting itself once the activity is
 * finishing or destroyed.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

class TrimPlaybackLoop implements Runnable {

    final TrimActivity activity;

    TrimPlaybackLoop(TrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Range values are in seconds and player positions in milliseconds: with a range of 5 to
        // 12, a position of 12000 or more passes 5000 to the player.
        if (this.activity.player.getCurrentPosition() >= this.activity.rangeSeekBar.getSelectedMaxValue().intValue() * 1000) {
            this.activity.player.a((long) (this.activity.rangeSeekBar.getSelectedMinValue().intValue() * 1000));
        }
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            this.activity.handler.postDelayed(this, 1000);
        }
    }
}
