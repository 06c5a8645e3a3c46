/*
 * Click handler on the crop screen whose only action is toggleAspectMenu, so each click flips the
 * menu's current state.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

/**
 * Opens or closes the ratio menu.
 */
class CropApplyListener implements View.OnClickListener {
   CropApplyListener(CropActivityNew activity){ this.activity = activity; }
   final CropActivityNew activity;

    @Override
    public void onClick(View v) {
        activity.toggleAspectMenu();
    }
}
