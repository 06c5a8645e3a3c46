/*
 * Runs the crop screen. onCreate reads the two paths from its intent, and loadVideo checks the
 * video's upright size and length before sizing the preview and the slider. togglePlayback and
 * playbackLoop keep playback within the slider's selection by polling the position on the
 * main-looper handler. saveCroppedVideo turns the frame and range into an ffmpeg command and hands
 * it to a CropTask, which posts progress and the result back through the same handler to
 * onCropProgress and onCropDone. The cropTask field is non-null only between a save and its
 * result, and it blocks a second save.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.infinity.video.editor.vlogMakerPro.R;
import com.smart.video.editor.vlogMakerPro.Utils.BlurBitmapCache;
import com.smart.video.editor.vlogMakerPro.Utils.CropUtils.CropVideoView;
import com.smart.video.editor.vlogMakerPro.Utils.CropUtils.VideoSliceSeekBarH;
import com.smart.video.editor.vlogMakerPro.Utils.MediaInfoUtils;

import java.util.Locale;

/**
 * Crop screen: previews the video under a crop frame, picks a start and end with the slider and
 * crops the frame and range into the output path with ffmpeg.
 */
public class CropActivityNew extends AppCompatActivity {
    /**
     * Intent extra keys: createIntent writes them and onCreate reads them back, so both ends must
     * use these constants.
     */
    static final String EXTRA_INPUT_PATH = "inputPath";
    static final String EXTRA_OUTPUT_PATH = "outputPath";

    CropVideoView mCropVideoView;
    ImageView mIvPlay;
    ImageView backTrim;
    ImageView imgCropBlur;
    AppCompatImageView mIvAspectRatio;
    ImageView mIvDone;
    TextView mTvProgress;
    TextView mTvDuration;
    /**
     * The selection slider, in milliseconds: left and right progress bound the range to crop, and
     * its max is the duration set in loadVideo.
     */
    VideoSliceSeekBarH mTmbProgress;
    View mAspectMenu;
    TextView mTvAspectCustom;
    TextView mTvAspectSquare;
    TextView mTvAspectPortrait;
    TextView mTvAspectLandscape;
    TextView mTvAspect4by3;
    TextView mTvAspect16by9;

    String inputPath;
    String outputPath;
    /** The running crop, null when none runs. */
    CropTask cropTask;
    /**
     * True from the moment togglePlayback starts the preview until it pauses it; onPause and
     * saveCroppedVideo use it to stop playback first.
     */
    boolean playing;
    /**
     * Runs playbackLoop, and CropTask posts its callbacks on it, so every UI update here happens
     * on the main thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    /** While playing: shows the position and stops at the end of the selection. */
    private final Runnable playbackLoop = new Runnable() {
        @Override
        public void run() {
            int position = mCropVideoView.getCurrentPosition();
            mTvProgress.setText(formatTime(position));
            mTmbProgress.setProgress(position);
            // With a selection of 2000–5000 ms, a position of 5010 pauses the preview; the paused
            // position then lies outside the selection, so the next play restarts at 2000.
            if (position >= mTmbProgress.getRightProgress()) {
                togglePlayback();
            } else {
                // Polling every 100 ms means playback can run up to about that far past the
                // selection's end before it pauses.
                handler.postDelayed(this, 100);
            }
        }
    };

    public static Intent createIntent(Context context, String inputPath, String outputPath) {
        Intent intent = new Intent(context, CropActivityNew.class);
        intent.putExtra(EXTRA_INPUT_PATH, inputPath);
        intent.putExtra(EXTRA_OUTPUT_PATH, outputPath);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_new);
        ButterKnife.bind(this);
        inputPath = getIntent().getStringExtra(EXTRA_INPUT_PATH);
        outputPath = getIntent().getStringExtra(EXTRA_OUTPUT_PATH);
        // The blurred background cached for the picked video; when none is cached, the view keeps
        // its layout image.
        Bitmap bmp = BlurBitmapCache.getInstance().getBitmap();
        if (bmp != null) {
            imgCropBlur.setImageBitmap(bmp);
        }
        // Returning right after finish keeps setupButtons from wiring listeners on a screen that
        // is closing.
        if (!loadVideo()) {
            Toast.makeText(this, "Cannot read this video", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        setupButtons();
    }

    /** Reads the video's size and length and shows it; false when they cannot be read. */
    private boolean loadVideo() {
        // parseInt turns missing or non-numeric metadata into 0, so the check after the try
        // rejects it; for example, a missing width gives 0 and the method returns false.
        int width, height, duration;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(inputPath);
            width = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            duration = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            // ffmpeg crops the upright picture, so a quarter-turned video swaps its sides.
            int rotation = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            if (rotation == 90 || rotation == 270) {
                int w = width;
                width = height;
                height = w;
            }
        } catch (RuntimeException e) {
            return false;
        } finally {
            // The finally block releases the retriever on every path, including the early return
            // from the catch.
            MediaInfoUtils.release(retriever);
        }
        if (width <= 0 || height <= 0 || duration <= 0) {
            return false;
        }
        // The preview gets the upright size, so the crop frame's video pixels match the picture
        // ffmpeg crops.
        mCropVideoView.setVideoPath(inputPath, width, height);
        mTmbProgress.setMaxValue(duration);
        mTvDuration.setText(formatTime(duration));
        mTvProgress.setText(formatTime(0));
        return true;
    }

    private void setupButtons() {
        mIvPlay.setOnClickListener(new CropPlaybackListener(this));
        backTrim.setOnClickListener(new CropCancelListener(this));
        mIvAspectRatio.setOnClickListener(new CropApplyListener(this));
        mIvDone.setOnClickListener(new CropSaveListener(this));
        mTvAspectCustom.setOnClickListener(new CropFreeAspectListener(this));
        mTvAspectSquare.setOnClickListener(new CropSquareListener(this));
        mTvAspectPortrait.setOnClickListener(new CropPortraitListener(this));
        mTvAspectLandscape.setOnClickListener(new CropLandscapeListener(this));
        mTvAspect4by3.setOnClickListener(new CropRatio43Listener(this));
        mTvAspect16by9.setOnClickListener(new CropRatio169Listener(this));
        mTmbProgress.setSeekBarChangeListener(new VideoSliceSeekBarH.SeekBarChangeListener() {
            @Override
            public void onChanged(int leftMs, int rightMs) {
                // The preview shows the new start.
                mCropVideoView.seekTo(leftMs);
                mTmbProgress.setProgress(leftMs);
                mTvProgress.setText(formatTime(leftMs));
            }
        });
    }

    /** Opens or closes the ratio menu. */
    void toggleAspectMenu() {
        mAspectMenu.setVisibility(mAspectMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** Plays or pauses the preview; playing starts at the selection's start when outside it. */
    void togglePlayback() {
        if (playing) {
            playing = false;
            mCropVideoView.pause();
            // Removing the pending loop keeps it from posting itself again after the pause.
            handler.removeCallbacks(playbackLoop);
            mIvPlay.setImageResource(R.drawable.ic_play);
        } else {
            int position = mCropVideoView.getCurrentPosition();
            // A position before the start, or at or past the end, seeks back to the start. With a
            // selection of 2000–5000, 5000 restarts at 2000, while 3000 resumes in place.
            if (position < mTmbProgress.getLeftProgress() || position >= mTmbProgress.getRightProgress()) {
                mCropVideoView.seekTo(mTmbProgress.getLeftProgress());
            }
            playing = true;
            mCropVideoView.start();
            mIvPlay.setImageResource(R.drawable.ic_pause);
            // The first run is posted at once, so the time text updates without waiting 100 ms.
            handler.post(playbackLoop);
        }
    }

    /** Crops the chosen frame and range into outputPath; ignored while a crop runs. */
    void saveCroppedVideo() {
        if (cropTask != null) {
            return;
        }
        // The preview is paused before encoding so playbackLoop stops posting during the crop.
        if (playing) {
            togglePlayback();
        }
        Rect rect = mCropVideoView.getCropRect();
        // The encoder needs even sides.
        int width = rect.width() & ~1;
        int height = rect.height() & ~1;
        int start = mTmbProgress.getLeftProgress();
        // For example, a selection of 2000–5000 gives a length of 3000 ms, and seconds(3000)
        // writes "3.000".
        int length = mTmbProgress.getRightProgress() - start;
        // The -ss flag placed before -i seeks the input, -t limits the output to the selection's
        // length, and -y overwrites an existing outputPath. The crop filter takes width:height:x:y
        // in video pixels.
        String[] command = new String[]{"ffmpeg", "-y", "-ss", seconds(start), "-i", inputPath,
                "-t", seconds(length), "-vf", "crop=" + width + ":" + height + ":" + rect.left + ":" + rect.top,
                "-c:v", "libx264", "-preset", "ultrafast", "-c:a", "aac", outputPath};
        mTvProgress.setText("Cropping 0%");
        cropTask = new CropTask(this);
        // The length is passed in microseconds, so 3000 ms becomes 3,000,000, which CropTask hands
        // to FFmpegCmd.exec with the command.
        cropTask.start(command, length * 1000L);
    }

    /** Called by cropTask on the main thread. */
    void onCropProgress(float fraction) {
        // For example, a fraction of 0.456 rounds to "Cropping 46%".
        mTvProgress.setText("Cropping " + Math.round(fraction * 100) + "%");
    }

    /** Called by cropTask on the main thread: the output is indexed, shown and the screen closes. */
    void onCropDone(boolean success) {
        // The field is cleared first, so a failed crop can be saved again.
        cropTask = null;
        if (success) {
            // Scanning adds the new file to the media store, so gallery apps list it.
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{outputPath}, null, null);
            Toast.makeText(this, "Video saved to " + outputPath, Toast.LENGTH_LONG).show();
            setResult(RESULT_OK);
            finish();
        } else {
            // Restores the time text that the "Cropping" messages replaced.
            mTvProgress.setText(formatTime(mTmbProgress.getLeftProgress()));
            Toast.makeText(this, "Crop failed", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // The same as the back button: stops a running crop and closes.
        backTrim.performClick();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here also stops playbackLoop while the screen is hidden.
        if (playing) {
            togglePlayback();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops a pending playbackLoop so it cannot touch views after the screen is destroyed.
        handler.removeCallbacks(playbackLoop);
        super.onDestroy();
    }

    private static int parseInt(String value) {
        try {
            // Surrounding whitespace is trimmed before parsing; null or unparsable text gives 0.
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String seconds(int ms) {
        // Locale.US keeps a dot as the decimal mark, so 1500 ms becomes "1.500" on every device.
        return String.format(Locale.US, "%.3f", ms / 1000f);
    }

    /** Milliseconds as HH:MM:SS. */
    static String formatTime(int ms) {
        // Milliseconds are truncated to whole seconds: 3725999 ms gives 3725 s, shown as
        // "01:02:05".
        int seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }
}
