/*
 * readJob copies the launching intent into serviceIntent, which onCreate uses to start
 * FfmpegService and to bind it through FfmpegServiceConnection. The result path it derives is
 * shared by the info, share, delete and retry parts. showInfo fills the result card and sets
 * completed, and retryProcess reruns the same serviceIntent only while isFailed is set. onDestroy
 * unbinds the connection opened in onCreate. The listener classes work through this activity's
 * fields.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.infinity.video.editor.vlogMakerPro.R;
import com.smart.video.editor.vlogMakerPro.Models.StickerOverlay;
import com.smart.video.editor.vlogMakerPro.Services.FfmpegService;
import com.smart.video.editor.vlogMakerPro.Utils.MediaInfoUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Processing screen every editor starts: hands its extras to FfmpegService, follows the job's
 * progress through ProgressObserver and shows the result card when it ends.
 */
public class ProgressBarActivity extends AppCompatActivity implements FfmpegService.ServiceCallback {

    int progress;
    CircleProgressBar circularProgressBar;
    CardView cardView;
    TextView cancel;
    AdView adView;
    ImageView imageViewBack;
    ImageView thumbnaill;
    TextView detail;
    ImageView delete;
    ImageView share;
    ImageView information;
    TextView nameTxt;

    String outputPath;
    String videoPath;
    String processedPath;
    String filePath;
    Context context;
    /**
     * Set by showInfo once the output's details are shown.
     */
    boolean completed = false;
    /**
     * Chooses the share MIME type in ProgressBarShareListener.
     */
    boolean isAudio = false;
    /**
     * retryProcess acts only while this is true and clears it before restarting.
     */
    boolean isFailed = false;
    /**
     * The job type from the "type" extra; "stickers" changes where readJob finds the output path.
     */
    String statusToCheck;
    Uri savedUri;
    Uri scannedUri;
    UnifiedNativeAd nativeAd;
    FfmpegService ffmpegService;
    /**
     * Built once in readJob; onCreate starts and binds the service with it, and retryProcess
     * starts it again.
     */
    Intent serviceIntent;
    FfmpegServiceConnection connection;

    /**
     * The editors put "duration" as an int or a String; the service parses a String.
     */
    private void readJob() {
        Intent intent = getIntent();
        serviceIntent = new Intent(this, FfmpegService.class);
        serviceIntent.putExtras(intent);
        // String.valueOf normalizes both forms: an Integer 5000 becomes "5000", a String stays as
        // it is, and a missing key becomes "null".
        serviceIntent.putExtra("duration", String.valueOf(intent.getExtras().get("duration")));
        statusToCheck = intent.getStringExtra("type");
        outputPath = intent.getStringExtra("destination");
        if ("stickers".equals(statusToCheck)) {
            ArrayList<StickerOverlay> stickers = (ArrayList<StickerOverlay>) intent.getSerializableExtra("allStickers");
            // A stickers job names its output in the first overlay, so the list must have at least
            // one entry.
            outputPath = stickers.get(0).getOutputPath();
        }
        // Every path field points at the same output file.
        videoPath = outputPath;
        processedPath = outputPath;
        filePath = outputPath;
    }

    private void setClickListeners() {
        cancel.setOnClickListener(new ProcessingCancelListener(this));
        delete.setOnClickListener(new ProcessedVideoDeleteListener(this));
        imageViewBack.setOnClickListener(new EditClickListener(this));
        detail.setOnClickListener(new ProgressBarRetryListener(this));
        share.setOnClickListener(new ProgressBarShareListener(this));
    }

    private void loadNativeAd() {
        // The ad loads asynchronously; NativeAdLoadedListener receives the ad and
        // ProgressAdListener receives the load events.
        new AdLoader.Builder(this, getString(R.string.native_id))
                .forUnifiedNativeAd(new NativeAdLoadedListener(this))
                .withAdListener(new ProgressAdListener(this))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * A frame near the start of the video, or null when none can be read.
     */
    static Bitmap createThumbnail(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // Any exception returns null, and the finally block still releases the retriever.
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            return null;
        } finally {
            MediaInfoUtils.release(retriever);
        }
    }

    void setVideoInfo(String path, String name) {
        showInfo(path, name, true);
    }

    void setAudioInfo(String path, String name) {
        showInfo(path, name, false);
    }

    /**
     * Marks the job done and shows the output's name, size, length and, for a video, resolution.
     */
    private void showInfo(String path, String name, boolean video) {
        // completed is set before the metadata is read, so an output whose metadata cannot be read
        // still counts as done.
        completed = true;
        nameTxt.setText(name);
        // Bytes divided by 1048576 give MiB: 5242880 bytes shows as "5.00 MB".
        String text = String.format("Size: %.2f MB\nPath: %s", new File(path).length() / 1048576f, path);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // Whole seconds by integer division, so 12500 ms shows as "12 s". A parse failure is
            // caught, and the card keeps the lines built so far.
            text += "\nDuration: " + Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000 + " s";
            if (video) {
                text += "\nResolution: " + retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                        + "x" + retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            MediaInfoUtils.release(retriever);
        }
        detail.setText(text);
    }

    /**
     * The finished video plays in VideoViewActivity when its thumbnail is tapped.
     */
    void onVideoReady() {
        // The thumbnail does nothing when tapped until this sets its listener.
        thumbnaill.setOnClickListener(new VideoViewClickListener(this));
    }

    /**
     * Runs the job again after a failure; the failed output is removed first.
     */
    void retryProcess(String path) {
        if (!isFailed) {
            return;
        }
        isFailed = false;
        // The file at the given path is deleted before the rerun.
        new File(path).delete();
        // The result card and back button are hidden again and the progress controls are shown, as
        // at the start.
        cardView.setVisibility(View.GONE);
        imageViewBack.setVisibility(View.GONE);
        cancel.setVisibility(View.VISIBLE);
        delete.setVisibility(View.VISIBLE);
        share.setVisibility(View.VISIBLE);
        information.setVisibility(View.VISIBLE);
        circularProgressBar.setProgress(0);
        // Restarting with the same intent runs the same job with the same extras.
        startService(serviceIntent);
    }

    @Override
    public void onBackPressed() {
        // Back takes the same path as tapping the back image.
        new EditClickListener(this).onClick(imageViewBack);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress_bar);
        ButterKnife.bind(this);
        context = this;
        adView = findViewById(R.id.adViewProgress);
        // Progress is shown in percent.
        circularProgressBar.setMax(100);
        readJob();
        setClickListeners();
        loadNativeAd();
        // A started service keeps running after unbindService, so the job outlives the binding;
        // bindService links the screen to it through FfmpegServiceConnection.
        startService(serviceIntent);
        connection = new FfmpegServiceConnection(this);
        bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        // Matches the bindService call in onCreate.
        unbindService(connection);
        super.onDestroy();
    }
}
