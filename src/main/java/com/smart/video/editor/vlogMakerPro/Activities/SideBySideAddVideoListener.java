/*
 * Add-video button of the side-by-side screen, capped at two clips.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;
import android.widget.Toast;

class SideBySideAddVideoListener implements View.OnClickListener {
   SideBySideAddVideoListener(SideBySideActivity activity){ this.activity = activity; }
   final SideBySideActivity activity;

    @Override
    public void onClick(View view) {
        // A size of 0 or 1 opens the picker; at 2 or more only a short toast appears.
        if (activity.clips.size() < 2) {
            activity.pickVideo();
        } else {
            Toast.makeText(activity, "Only allowed to upload two videos", Toast.LENGTH_SHORT).show();
        }
    }
}
