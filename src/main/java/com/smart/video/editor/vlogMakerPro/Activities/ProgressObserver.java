/*
 * Receives each progress value published to this Observer and drives ProgressBarActivity's screen
 * through the activity held by FfmpegServiceConnection. Values below 100, other than -1, only
 * advance the circular bar. A value of 100 reveals the result card, loads an ad, stops
 * FfmpegService, and fills in the thumbnail and media details. A value of -1 shows the failure
 * state instead.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.infinity.video.editor.vlogMakerPro.R;
import com.smart.video.editor.vlogMakerPro.Services.FfmpegService;

import org.apache.commons.io.FilenameUtils;

import java.io.File;

class ProgressObserver implements Observer<Integer> {
    final FfmpegServiceConnection holder;

    ProgressObserver(FfmpegServiceConnection holder) {
        this.holder = holder;
    }

    @Override
    public void onChanged(Integer num) {
        // The value is stored before branching, so the activity keeps the last reported figure
        // even when no branch matches. For example, 101 is stored and logged but changes nothing
        // on screen.
        this.holder.activity.progress = num;
        Log.d("ProgressVideo", "" + this.holder.activity.progress);
        // -1 signals a failed job, 100 a finished one
        if (this.holder.activity.progress < 100 && this.holder.activity.progress != -1) {
            this.holder.activity.circularProgressBar.setProgress(this.holder.activity.progress);
        } else if (this.holder.activity.progress == 100) {
            this.holder.activity.circularProgressBar.setProgress(this.holder.activity.progress);
            this.holder.activity.cardView.setVisibility(View.VISIBLE);
            this.holder.activity.cancel.setVisibility(View.GONE);
            this.holder.activity.adView.loadAd(new AdRequest.Builder().build());
            this.holder.activity.imageViewBack.setVisibility(View.VISIBLE);
            Intent intent = new Intent(this.holder.activity, FfmpegService.class);
            // FfmpegService is stopped on both the finished and failed paths, but not while
            // progress is still moving.
            this.holder.activity.stopService(intent);
            try {
                // The extension check is case-sensitive, so "clip.MP3" goes down the video branch.
                String name = FilenameUtils.getName(this.holder.activity.outputPath);
                if (FilenameUtils.getExtension(this.holder.activity.outputPath).equals("mp3")) {
                    this.holder.activity.isAudio = true;
                    this.holder.activity.thumbnaill.setImageResource(R.drawable.bg_default_album_art);
                    this.holder.activity.setAudioInfo(this.holder.activity.outputPath, name);
                } else {
                    // Only the video branch builds a bitmap thumbnail, calls onVideoReady, and
                    // broadcasts a media scan of the output file so other apps can list it.
                    this.holder.activity.thumbnaill.setImageBitmap(ProgressBarActivity.createThumbnail(this.holder.activity.outputPath));
                    this.holder.activity.setVideoInfo(this.holder.activity.outputPath, name);
                    this.holder.activity.onVideoReady();
                    File file = new File(this.holder.activity.outputPath);
                    this.holder.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (this.holder.activity.progress == -1) {
            // isFailed is set before the card is shown. The delete, share and information controls
            // are hidden, so only back remains on the card.
            this.holder.activity.isFailed = true;
            this.holder.activity.detail.setText("Video processing failed. Please try again.");
            this.holder.activity.cardView.setVisibility(View.VISIBLE);
            this.holder.activity.cancel.setVisibility(View.GONE);
            this.holder.activity.delete.setVisibility(View.GONE);
            this.holder.activity.share.setVisibility(View.GONE);
            this.holder.activity.information.setVisibility(View.GONE);
            this.holder.activity.adView.loadAd(new AdRequest.Builder().build());
            this.holder.activity.imageViewBack.setVisibility(View.VISIBLE);
            Intent intent2 = new Intent(this.holder.activity, FfmpegService.class);
            this.holder.activity.stopService(intent2);
            Toast.makeText(this.holder.activity, "Video processing failed", Toast.LENGTH_LONG).show();
        }
    }
}
