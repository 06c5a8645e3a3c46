/*
 * Conversion button: every click hands control to the activity's requestPermission, which decides
 * what happens next.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

class ConversionClickListener implements View.OnClickListener {
   ConversionClickListener(ConversionActivity activity){ this.activity = activity; }
   final ConversionActivity activity;

    @Override
    public void onClick(View v) {
        activity.requestPermission();
    }
}
