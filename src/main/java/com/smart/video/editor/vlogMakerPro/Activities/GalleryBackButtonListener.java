/*
 * Finishes the GalleryActivity passed in at construction whenever the view this listener is set on
 * is clicked.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

class GalleryBackButtonListener implements View.OnClickListener {
    final GalleryActivity activity;

    GalleryBackButtonListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
