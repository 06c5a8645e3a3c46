/*
 * Runs the speed export once the interstitial ad is closed. It repeats the no-ad branch of
 * SpeedNameSubmitListener but requests no new ad. It reads the name input at close time, resolves
 * the input path from videoUri and calls applySpeed. It then starts ProgressBarActivity with the
 * speed extras and dismisses the name dialog.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.smart.video.editor.vlogMakerPro.Utils.MediaInfoUtils;

class SpeedAdClosedListener extends AdListener {
    final SpeedNameSubmitListener nameListener;
    final DialogInterface dialog;

    SpeedAdClosedListener(SpeedNameSubmitListener nameListener,DialogInterface dialog){
        this.nameListener = nameListener;
        this.dialog = dialog;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // Read when the ad closes, not at Submit, so it holds whatever the still-open dialog's
        // field contains then.
        nameListener.dialogListener.activity.outputName = nameListener.nameInput.getText().toString();
        nameListener.dialogListener.activity.inputPath = MediaInfoUtils.getPath(nameListener.dialogListener.activity, nameListener.dialogListener.activity.videoUri);
        nameListener.dialogListener.activity.player.a();
        // applySpeed runs before speedFactor and outputFile are read for the extras.
        nameListener.dialogListener.activity.applySpeed(nameListener.dialogListener.activity.outputName);
        Log.d("video_value", String.valueOf(nameListener.dialogListener.activity.speedFactor));
        Intent intent = new Intent(nameListener.dialogListener.activity, ProgressBarActivity.class);
        // The "duration" extra carries the activity's videoDuration, matching what the no-ad path
        // sends.
        intent.putExtra("duration", nameListener.dialogListener.activity.videoDuration);
        intent.putExtra("type", "speed");
        intent.putExtra("speed", nameListener.dialogListener.activity.speedFactor);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("destination", nameListener.dialogListener.activity.outputFile.getAbsolutePath());
        intent.putExtra("path", nameListener.dialogListener.activity.inputPath);
        nameListener.dialogListener.activity.startActivity(intent);
        // The dialog stays open while the ad shows and is dismissed only here.
        dialog.dismiss();
    }
}
