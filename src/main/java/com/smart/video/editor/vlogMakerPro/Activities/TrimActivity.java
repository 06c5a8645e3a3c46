/*
 * Screen that trims a video to a range chosen on a RangeSeekBar and cuts it with ffmpeg. onCreate
 * builds the player, requests an interstitial ad, reads the 'uri' extra, shows the cached blurred
 * backdrop, starts the player, wires the name and back buttons, and spans the seek bar over the
 * whole duration. TrimRangeListener and a TrimPlaybackLoop posted through handler both receive
 * this activity. trimVideo turns a start and an end into an ffmpeg stream-copy command, held in
 * ffmpegCommand and commandString, and then starts FfmpegRunner.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.smart.video.editor.vlogMakerPro.Models.FfmpegRunner;
import com.smart.video.editor.vlogMakerPro.Utils.AdHelper;
import com.smart.video.editor.vlogMakerPro.Utils.BlurBitmapCache;
import com.smart.video.editor.vlogMakerPro.Utils.MediaInfoUtils;

import java.io.File;

import org.florescu.android.rangeseekbar.RangeSeekBar;

public class TrimActivity extends AppCompatActivity {

    InterstitialAd interstitialAd;
    String outputName, inputPath, commandString;
    /**
     * Set by setupSeekBar from MediaInfoUtils.getDuration and used as the seek bar's upper bound;
     * trimVideo later overwrites it with the clip length in seconds.
     */
    int videoDuration;
    String[] ffmpegCommand;
    Uri videoUri;
    File outputFile;
    ExtractorsFactory extractorsFactory;
    SimpleExoPlayer player;

    RangeSeekBar rangeSeekBar;

    ImageView backgroundImgBlur;

    TextView tvright;

    TextView tvleft;

    ImageView back;
    ImageView save;

    PlayerView simpleExoPlayerView;

    private Runnable progressRunnable;
    Handler handler;


    /**
     * Needs the 'uri' string extra, and must run before startPlayback and setupSeekBar, which both
     * read videoUri.
     */
    private void loadVideoUri() {
        videoUri = Uri.parse(getIntent().getStringExtra("uri"));
    }

    /**
     * Besides the player and extractor factory, this also requests the interstitial ad, using the
     * unit id from resources and AdHelper's network extras.
     */
    private void initPlayer() {
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter());
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        extractorsFactory = new DefaultExtractorsFactory();


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getApplicationContext().getResources()
                .getString(R.string.interstitial_id));
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, AdHelper.getNetworkExtras(this))
                .build();
        interstitialAd.loadAd(adRequest);
    }

    private void startPlayback() {
        try {
            String userAgent = Util.getUserAgent(this, "VEditor");
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, userAgent);
            ExtractorMediaSource videoSource = new ExtractorMediaSource(videoUri, dataSourceFactory, extractorsFactory,
                    null, null);
            simpleExoPlayerView.setPlayer(player);
            player.prepare(videoSource);
            player.b(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadBlurBackground() {
        Bitmap bmp = BlurBitmapCache.getInstance().getBitmap();
        if (bmp != null) {
            backgroundImgBlur.setImageBitmap(bmp);
        }
    }

    private void setupButtons() {
        save.setOnClickListener(new TrimNameButtonListener(this));
        back.setOnClickListener(new TrimBackClickListener(this));
    }

    /**
     * The range and the selection both cover 0 to videoDuration, so the initial choice is the
     * whole video; the right label shows formatTime of that duration.
     */
    private void setupSeekBar() {

        videoDuration = MediaInfoUtils.getDuration(this, videoUri);
        tvleft.setText("00:00:00");
        tvright.setText(formatTime(videoDuration));
        rangeSeekBar.setRangeValues(0, videoDuration);
        rangeSeekBar.setSelectedMinValue(0);
        rangeSeekBar.setSelectedMaxValue(videoDuration);
        rangeSeekBar.setEnabled(true);

        rangeSeekBar.setOnRangeSeekBarChangeListener(new TrimRangeListener(this));

        handler = new Handler();
        progressRunnable = new TrimPlaybackLoop(this);
        // The playback loop is first posted one second after setup; the runnable posts itself
        // again every second until the screen is finished.
        handler.postDelayed(progressRunnable, 1000);
    }

    @Override
    public void onBackPressed() {
        player.a();
        super.onBackPressed();
        Log.d("backPressed", "Trim back pressed called");
    }

    /**
     * ButterKnife.bind must come first for the view fields. initPlayer runs before loadVideoUri,
     * but startPlayback comes after both because it needs player, extractorsFactory and videoUri.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trim);
        ButterKnife.bind(this);
        initPlayer();
        loadVideoUri();
        loadBlurBackground();
        startPlayback();
        setupButtons();
        setupSeekBar();
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.b(false);
    }

    /**
     * The divisions by 1000 treat start and end as milliseconds and truncate to whole seconds.
     * Example: start 12500 and end 47900 give '-ss 12' and '-to 35' from 35400 / 1000. Output goes
     * to VEditor/<videoName>001.mp4 on external storage, and '-c copy' copies the streams without
     * re-encoding.
     */
    void trimVideo(int start, int end, String videoName) {


        File dir = new File(Environment.getExternalStorageDirectory() + "/VEditor");
        // mkdir creates only this one folder level.
        if (!dir.exists()) {
            dir.mkdir();
        }

        outputName = videoName;
        outputFile = new File(dir, outputName + "001.mp4");

        inputPath = MediaInfoUtils.getPath(getApplicationContext(), videoUri);
        Log.d("original_path", outputFile.getAbsolutePath());
        // Chained assignment: the clip length also replaces the videoDuration field.
        int timeDuration = videoDuration = (end - start) / 1000;
        ffmpegCommand = new String[]{"ffmpeg", "-ss", "" + start / 1000, "-i", inputPath, "-to", "" + timeDuration, "-c", "copy", outputFile.getAbsolutePath()};

        // The same arguments joined with single spaces.
        commandString = TextUtils.join(" ", ffmpegCommand);

        new FfmpegRunner().run(getApplicationContext());

    }

    /**
     * Splits whole seconds into hours, minutes and seconds, each zero-padded to two digits. For
     * 3725: 3725 / 3600 = 1, 125 / 60 = 2 and 125 % 60 = 5, giving '01:02:05'.
     */
    final String formatTime(int seconds) {
        int HH = seconds / 3600;
        int MM = (seconds % 3600) / 60;
        int SS = (seconds % 3600) % 60;

        return String.format("%02d", HH) + ":" + String.format("%02d", MM) + ":" + String.format("%02d", SS);

    }
}
