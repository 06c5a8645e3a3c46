/*
 * Cancel on the crop screen: a cropTask, if one exists, is cancelled and stopped before the
 * activity finishes.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

class CropCancelListener implements View.OnClickListener {
   CropCancelListener(CropActivityNew activity){ this.activity = activity; }
   final CropActivityNew activity;

    @Override
    public void onClick(View view) {
        if (activity.cropTask != null) {
            activity.cropTask.cancel();
            activity.cropTask.stop();
        }
        activity.finish();
    }
}
