/*
 * Submit button of the side-by-side naming dialog. When a second clip exists, it builds the
 * command, then opens ProgressBarActivity with the command, the destination, a "nonsticker" type
 * and the longer clip's duration; otherwise it only shows a toast.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

class SideBySideNameSubmitListener implements DialogInterface.OnClickListener {
   final EditText nameField;
   SideBySideNameSubmitListener(SideBySideNameDialogListener owner, EditText nameField){ this.owner = owner;
        this.nameField = nameField;
    }
   final SideBySideNameDialogListener owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The text is passed on exactly as typed, including an empty string; no check runs on it.
        String name = nameField.getText().toString();
        if (owner.activity.secondUri != null) {
            // buildSideBySideCommand must run first, because it fills ffmpegArgs and outputPath before
            // they are read below.
            owner.activity.buildSideBySideCommand(name);
            Intent i = new Intent( owner.activity,
                    ProgressBarActivity.class);
            i.putExtra("command", owner.activity.ffmpegArgs);
            i.putExtra("destination", owner.activity.outputPath);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra("type", "nonsticker");
            Log.d("video1", "Duration of 1st video: " +
                    owner.activity.firstDuration);
            Log.d("video2", "Duration of 2nd video: " +
                    owner.activity.secondDuration);
            // The duration extra is the larger of the two: a first duration of 8000 and a second
            // of 12000 send 12000, and equal values send firstDuration. It keeps the fields' own
            // type, unlike the reverse flow, which sends a String.
            if (owner.activity.firstDuration> owner.activity.secondDuration) {
                i.putExtra("duration", owner.activity.firstDuration);
            } else if (owner.activity.firstDuration< owner.activity.secondDuration) {
                i.putExtra("duration", owner.activity.secondDuration);
            } else {
                i.putExtra("duration", owner.activity.firstDuration);
            }

            owner.activity.startActivity(i);
        } else {
            // Without a second clip, nothing is built or launched.
            Toast.makeText( owner.activity.getApplicationContext(),
                    "Please upload second video", Toast.LENGTH_LONG).show();
        }
    }
}
