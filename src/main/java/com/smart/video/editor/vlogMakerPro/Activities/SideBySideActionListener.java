package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

/**
 * Back button of the side-by-side screen: leaves it as the system back does.
 */
class SideBySideActionListener implements View.OnClickListener {
   SideBySideActionListener(SideBySideActivity activity){ this.activity = activity; }
   final SideBySideActivity activity;

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
