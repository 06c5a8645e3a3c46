/*
 * Apply button on the reverse screen; a click only asks the activity to show its rename dialog.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

class ReverseApplyListener implements View.OnClickListener {
   ReverseApplyListener(ReverseActivity activity){ this.activity = activity; }
   final ReverseActivity activity;

    @Override
    public void onClick(View view) {
        activity.showRenameDialog();
    }
}
