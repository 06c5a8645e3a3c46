/*
 * Cancel on the reverse screen: calls a() on the activity's player, then finishes the activity.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;

class ReverseCancelListener implements View.OnClickListener {
   ReverseCancelListener(ReverseActivity activity){ this.activity = activity; }
   final ReverseActivity activity;

    @Override
    public void onClick(View view) {
        activity.player.a();
        activity.finish();
    }
}
