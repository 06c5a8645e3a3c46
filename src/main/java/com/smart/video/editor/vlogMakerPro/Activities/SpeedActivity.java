/*
 * Previews a video and prepares an ffmpeg command that changes its playback speed. onCreate starts
 * loading an interstitial ad, reads the video URI from the launching intent and sets up the seek
 * bar with SpeedLabelFormatter and SpeedSeekBarListener. It then shows the shared blurred
 * background, builds the ExoPlayer preview and wires back and save to their listeners. applySpeed
 * takes an output name, maps the seek bar position to a factor and stores the command in
 * ffmpegArgs.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.smart.video.editor.vlogMakerPro.Utils.AdHelper;
import com.smart.video.editor.vlogMakerPro.Utils.BlurBitmapCache;
import com.smart.video.editor.vlogMakerPro.Utils.MediaInfoUtils;

import butterknife.ButterKnife;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.infinity.video.editor.vlogMakerPro.R;
import com.xw.repo.BubbleSeekBar;

import java.io.File;

public class SpeedActivity extends AppCompatActivity {


    BubbleSeekBar bubbleSeekBar;

    ImageView imageViewBackgroundBlurSpeed;

    PlayerView simpleExoPlayerView;

    ImageView back;

    ImageView save;


    String[] ffmpegArgs;
    SimpleExoPlayer player;
    ExtractorsFactory extractorsFactory;

    Uri videoUri;
    int videoDuration;
    /**
     * Holds the raw seek bar position until applySpeed replaces it with the mapped factor.
     */
    float speedFactor = 0;
    String inputPath;
    String outputName;
    File outputFile;
    InterstitialAd interstitialAd;

    /**
     * The launching intent must carry a string extra "uri"; Uri.parse throws NullPointerException
     * on a missing one.
     */
    private void loadIntentUri() {
        String uriString = getIntent().getStringExtra("uri");
        videoUri = Uri.parse(uriString);
    }

    /**
     * setupPlayback uses the player and the extractors factory made here, so this must run first.
     */
    private void initPlayer() {
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);
        player = ExoPlayerFactory.newSimpleInstance(SpeedActivity.this, new DefaultTrackSelector(videoTrackSelectionFactory));
        extractorsFactory = new DefaultExtractorsFactory();
    }

    /**
     * Builds an extractor-based source for videoUri with the factory from initPlayer, attaches the
     * player to the view and prepares it. Any exception is only printed.
     */
    private void setupPlayback() {
        String userAgent;
        try {
            userAgent = Util.getUserAgent(SpeedActivity.this, "VEditor");
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(SpeedActivity.this,
                    userAgent);
            ExtractorMediaSource mediaSource = new ExtractorMediaSource(videoUri,
                    dataSourceFactory, extractorsFactory, null, null);
            simpleExoPlayerView.setPlayer(player);
            player.prepare(mediaSource);
            player.b(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadBlurBackground() {
        Bitmap blurBitmap = BlurBitmapCache.getInstance().getBitmap();
        if (blurBitmap != null) {
            imageViewBackgroundBlurSpeed.setImageBitmap(blurBitmap);
        }
    }

    private void setClickListeners() {
        back.setOnClickListener(new SpeedBackButtonListener(this));
        save.setOnClickListener(new SpeedNameDialogListener(this));
    }

    /**
     * Both helpers receive this activity; the formatter supplies the section labels drawn on the
     * bar.
     */
    private void setupSeekBar() {
        bubbleSeekBar.setCustomSectionTextArray(new SpeedLabelFormatter(this));
        bubbleSeekBar.setOnProgressChangedListener(new SpeedSeekBarListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_increase_speed);
        ButterKnife.bind(this);

        interstitialAd = new InterstitialAd(SpeedActivity.this);
        interstitialAd.setAdUnitId(getApplicationContext().getResources().getString(R.string.interstitial_id));
        // The request carries AdHelper's extras bundle for the AdMob adapter; loadAd returns at
        // once and the ad arrives later.
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, AdHelper.getNetworkExtras(this))
                .build();
        interstitialAd.loadAd(adRequest);
        // loadIntentUri must come before setupPlayback, which reads videoUri, and so must
        // initPlayer.
        loadIntentUri();
        setupSeekBar();
        loadBlurBackground();
        initPlayer();
        setupPlayback();
        setClickListeners();

        videoDuration = MediaInfoUtils.getDuration(this, videoUri);
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.b(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also when the screen is left by the system back, which skips the back button's release.
        player.a();
    }

    /**
     * Creates the output folder if needed and targets name.mp4 in it. Positions 0 to 7 map to
     * factors in quarter steps: 0 gives 0.25, 3 gives 1 and 7 gives 2. Any other position is kept
     * unchanged as the factor.
     */
    void applySpeed(String outputName) {
        File file = new File(Environment.getExternalStorageDirectory() + "/VEditor");
        if (!file.exists()) {
            file.mkdir();
        }
        this.outputName = outputName;
        outputFile = new File(file, this.outputName + ".mp4");

        speedFactor = bubbleSeekBar.getProgressFloat();
        if (speedFactor == 0) {
            speedFactor = 0.25f;
        } else if (speedFactor == 1) {
            speedFactor = 0.50f;
        } else if (speedFactor == 2) {
            speedFactor = 0.75f;
        } else if (speedFactor == 3) {
            speedFactor = 1f;
        } else if (speedFactor == 4) {
            speedFactor = 1.25f;
        } else if (speedFactor == 5) {
            speedFactor = 1.50f;
        } else if (speedFactor == 6) {
            speedFactor = 1.75f;
        } else if (speedFactor == 7) {
            speedFactor = 2f;
        }
        // Timestamps are divided by the factor and atempo multiplies the audio tempo by it, so 0.5
        // plays both at half the speed. atempo accepts only 0.5 to 2.0 per filter, so 0.25 is two
        // halvings.
        ffmpegArgs = new String[]{
                "ffmpeg",
                "-y",
                "-i",
                inputPath,
                "-filter_complex",
                "[0:v]setpts=PTS/" + speedFactor + "[v];[0:a]"
                        + (speedFactor < 0.5f ? "atempo=0.5,atempo=" + speedFactor * 2 : "atempo=" + speedFactor) + "[a]",
                "-map",
                "[v]",
                "-map",
                "[a]",
                "-b:v",
                "2097k",
                "-r",
                "60",
                "-vcodec",
                "mpeg4",
                outputFile.getAbsolutePath()
        };
    }


}
