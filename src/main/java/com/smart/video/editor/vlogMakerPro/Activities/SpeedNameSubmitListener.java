/*
 * Handles Submit in the speed name dialog. If the interstitial is loaded, it shows the ad and
 * leaves the export to SpeedAdClosedListener, which runs on close. Otherwise it exports at once.
 * Both paths store the name, resolve the input path, call player.a() and applySpeed, then open
 * ProgressBarActivity with the speed, destination and path.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.smart.video.editor.vlogMakerPro.Utils.AdHelper;
import com.smart.video.editor.vlogMakerPro.Utils.MediaInfoUtils;

class SpeedNameSubmitListener implements DialogInterface.OnClickListener {
    final SpeedNameDialogListener dialogListener;
    final EditText nameInput;

    SpeedNameSubmitListener(SpeedNameDialogListener dialogListener, EditText nameInput){
        this.dialogListener = dialogListener;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialogListener.activity.interstitialAd.isLoaded()) {
            dialogListener.activity.interstitialAd.show();
            // The listener gets this object and the dialog, so it can read the name field and
            // dismiss the dialog later.
            dialogListener.activity.interstitialAd.setAdListener(new SpeedAdClosedListener(this,dialog));
        } else {
            dialogListener.activity.outputName = nameInput.getText().toString();
            dialogListener.activity.inputPath = MediaInfoUtils.getPath(dialogListener.activity, dialogListener.activity.videoUri);
            dialogListener.activity.player.a();
            dialogListener.activity.applySpeed(dialogListener.activity.outputName);
            // Only this branch requests a new ad, so one can be loaded for a later Submit.
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, AdHelper.getNetworkExtras(dialogListener.activity))
                    .build();
            dialogListener.activity.interstitialAd.loadAd(adRequest);
            Intent intent = new Intent(dialogListener.activity, ProgressBarActivity.class);
            intent.putExtra("duration", dialogListener.activity.videoDuration);
            intent.putExtra("type", "speed");
            intent.putExtra("speed", dialogListener.activity.speedFactor);
            // CLEAR_TOP brings an existing ProgressBarActivity in the task to the top and removes
            // the activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("destination", dialogListener.activity.outputFile.getAbsolutePath());
            intent.putExtra("path", dialogListener.activity.inputPath);
            dialogListener.activity.startActivity(intent);
            dialog.dismiss();
        }
    }
}
