/*
 * Music picker button: marks the activity as entered from the home screen, then opens the system
 * audio chooser, whose result comes back to the activity's onActivityResult with request code 1.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class BgMusicPickListener implements View.OnClickListener {
   BgMusicPickListener(BgMusicActivity activity){ this.activity = activity; }
   final BgMusicActivity activity;

    @Override
    public void onClick(View view) {
        activity.fromHomeScreen = true;
        Intent pickIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(pickIntent, 1);
    }
}
