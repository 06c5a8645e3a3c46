/*
 * When the interstitial ad closes, takes the name typed in the trim dialog and calls trimVideo
 * with the seek bar's selected range. If videoDuration is above zero, it then starts
 * ProgressBarActivity; otherwise it shows a toast. The dialog is dismissed in both cases. The
 * activity is reached through the TrimNameClickListener, then its owner.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

class ExportAdListener extends AdListener {

	final TrimNameClickListener parent;
	final DialogInterface dialog;

	ExportAdListener(TrimNameClickListener listener, DialogInterface dialogInterface) {
		this.parent = listener;
		this.dialog = dialogInterface;
	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();
		// The player's a() runs before the trim starts.
		parent.owner.activity.player.a();
		parent.owner.activity.outputName = parent.input.getText().toString();
		// Both bounds are multiplied by 1000, so a selection of 3 to 8 is passed as 3000 and 8000.
		parent.owner.activity.trimVideo(
				parent.owner.activity.rangeSeekBar.getSelectedMinValue().intValue() * 1000,
				parent.owner.activity.rangeSeekBar.getSelectedMaxValue().intValue() * 1000,
				parent.owner.activity.outputName);

		// This check and the extras below read the activity's fields after trimVideo returns, so
		// they carry whatever values trimVideo left.
		if (parent.owner.activity.videoDuration > 0) {
			Intent intent = new Intent(parent.owner.activity, ProgressBarActivity.class);
			intent.putExtra("duration", parent.owner.activity.videoDuration);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("type", "nonsticker");
			intent.putExtra("command", parent.owner.activity.ffmpegCommand);
			intent.putExtra("destination", parent.owner.activity.outputFile.getAbsolutePath());
			intent.putExtra("original_path", parent.owner.activity.inputPath);
			parent.owner.activity.startActivity(intent);
			dialog.dismiss();
		} else {
			dialog.dismiss();
			Toast.makeText(parent.owner.activity.getApplicationContext(), "Video duration is too low to be processed.", Toast.LENGTH_LONG).show();


		}
	}

}
