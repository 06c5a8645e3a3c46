/*
 * Back button handler for the background-music screen, which leaves it exactly as the system back
 * key would.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

class BgMusicBackListener implements View.OnClickListener {
   BgMusicBackListener(BgMusicActivity activity){ this.activity = activity; }
   final BgMusicActivity activity;

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
