/*
 * Runs when the trim-name dialog is submitted. If an interstitial ad is loaded, it shows the ad
 * and leaves the rest to ExportAdListener. Otherwise it calls the player's a(), stores the name,
 * asks TrimActivity to trim between the seek bar's selected values, and opens ProgressBarActivity
 * with the command, duration and paths. If the duration that results is not positive, it shows a
 * toast instead.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

class TrimNameClickListener implements DialogInterface.OnClickListener {
    final TrimNameButtonListener owner;
    final EditText input;

    TrimNameClickListener(TrimNameButtonListener owner, EditText editText) {
        this.owner = owner;
        this.input = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The ad path returns at once. The name is not read and the dialog is not dismissed here,
        // and both are left to ExportAdListener, which receives the dialog.
        if (this.owner.activity.interstitialAd.isLoaded()) {
            this.owner.activity.interstitialAd.show();
            this.owner.activity.interstitialAd.setAdListener(new ExportAdListener(this, dialog));
            return;
        }
        this.owner.activity.player.a();
        this.owner.activity.outputName = this.input.getText().toString();
        // Both selected values are multiplied by 1000 before the call. For example, a selection of
        // 5 to 12 passes 5000 and 12000.
        this.owner.activity.trimVideo(this.owner.activity.rangeSeekBar.getSelectedMinValue().intValue() * 1000, this.owner.activity.rangeSeekBar.getSelectedMaxValue().intValue() * 1000, this.owner.activity.outputName);
        // videoDuration is checked after trimVideo runs. A value of zero or less skips the launch
        // and shows the toast.
        if (this.owner.activity.videoDuration > 0) {
            Intent intent = new Intent(this.owner.activity, ProgressBarActivity.class);
            intent.putExtra("duration", this.owner.activity.videoDuration);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("type", "nonsticker");
            intent.putExtra("command", this.owner.activity.ffmpegCommand);
            intent.putExtra("destination", this.owner.activity.outputFile.getAbsolutePath());
            intent.putExtra("original_path", this.owner.activity.inputPath);
            this.owner.activity.startActivity(intent);
            dialog.dismiss();
        } else {
            dialog.dismiss();
            Toast.makeText(this.owner.activity.getApplicationContext(), "Video duration is too low to be processed.", Toast.LENGTH_LONG).show();
        }
    }
}
