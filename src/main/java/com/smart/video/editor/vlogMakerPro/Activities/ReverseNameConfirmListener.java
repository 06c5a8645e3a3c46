/*
 * Confirm button of the reverse naming dialog: stores the name, then takes one of three branches.
 * It refuses long videos, sends large videos through compression, or starts ProgressBarActivity
 * directly with the original file.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

class ReverseNameConfirmListener implements DialogInterface.OnClickListener {
   final EditText nameField;
   ReverseNameConfirmListener(ReverseActivity activity, EditText nameField){ this.activity = activity;
        this.nameField = nameField;
    }
   final ReverseActivity activity;

    @Override
    public void onClick(DialogInterface dialog , int which) {

        // outputName is set before anything else, since the branches below and
        // CompressSuccessRunnable read it from the activity.
        activity.outputName = nameField.getText().toString();
        dialog.dismiss();

        // resolutionParts needs at least two integer strings, or parseInt or the array index
        // throws before any branch runs.
        int width = Integer.parseInt(activity.resolutionParts[0]);
        int height = Integer.parseInt(activity.resolutionParts[1]);
        if(activity.videoDuration > 12000) {
            Toast.makeText(activity.getApplicationContext(),
                    "Sorry, you cannot reverse video greater than 3 minutes", Toast.LENGTH_LONG)
                    .show();
        }else {
            // Both sides must reach 720: 1280x720 goes to compressVideo, whose success continues
            // in CompressSuccessRunnable, while 1280x480 is reversed right here.
            if (width >= 720 && height >= 720) {

                activity.compressVideo();
            } else {
                activity.reverseVideo(activity.outputName, false);

                activity.player.a();
                Intent i = new Intent(activity, ProgressBarActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("destination", activity.outputPath);

                i.putExtra("path", activity.sourcePath);

                i.putExtra("isAudioReverse", activity.checkBoxAudio.isChecked());
                i.putExtra("command", activity.ffmpegArgs);
                i.putExtra("type", "reverse");

                i.putExtra("duration", String.valueOf(activity.videoDuration));
                activity.startActivity(i);
            }
        }
    }
}
