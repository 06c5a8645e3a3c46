/*
 * Previews a chosen video and prepares a reversed copy of it. onCreate reads the video's content
 * URI from the launching intent, builds an ExoPlayer preview over it, shows the shared blurred
 * background and wires the save and back buttons to their listeners. It also stores the source's
 * duration, its WxH resolution string and its file path. From the naming flow, reverseVideo builds
 * ffmpeg arguments that reverse the video, and also the audio when the checkbox is ticked. Its
 * input is either the original file or the temporary copy that compressVideo writes.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.InputType;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.smart.video.editor.vlogMakerPro.Models.FfmpegRunner;
import com.smart.video.editor.vlogMakerPro.Utils.BlurBitmapCache;
import com.smart.video.editor.vlogMakerPro.Utils.MediaInfoUtils;

import butterknife.ButterKnife;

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
import com.infinity.video.editor.vlogMakerPro.R;
import com.vincent.videocompressor.VideoCompress;

import java.io.File;


public class ReverseActivity extends AppCompatActivity {


    ImageView backgroundImgBlur;

    PlayerView simpleExoPlayerView;

    ImageView back;

    ImageView save;

    AppCompatCheckBox checkBoxAudio;

    /**
     * Width then height of the source, split from the resolution string in onCreate; a 1920x1080
     * clip gives {"1920", "1080"}.
     */
    String[] resolutionParts;
    /**
     * Rebuilt on every reverseVideo call; element 0 is the literal program name and the output
     * path is always last.
     */
    String[] ffmpegArgs;
    /**
     * Absolute path of name.mp4 inside the output folder, set by reverseVideo.
     */
    String outputPath;
    String outputName;

    SimpleExoPlayer player;
    ExtractorsFactory extractorsFactory;
    String resolution;
    String uriString;
    String sourcePath;
    Uri videoUri;
    int videoDuration;
    long compressEndTime;
    /**
     * Set only by compressVideo, so it is null until that has run; reverseVideo reads it whenever
     * it is called with checked true.
     */
    File tempFile;
    ProgressDialog progressDialog;
    long compressStartTime;
    /**
     * The no-argument constructor binds to the looper of the thread building the activity, which
     * is the main thread.
     */
    Handler handler = new Handler();

    /**
     * The launching intent must carry a string extra "uri"; Uri.parse throws NullPointerException
     * on a missing extra, which would stop onCreate.
     */
    private void loadIntentUri() {
        Intent intent = getIntent();
        uriString = intent.getStringExtra("uri");
        videoUri = Uri.parse(uriString);
    }



    /**
     * The extractors factory is later passed to ExtractorMediaSource, so this must run before
     * preparePlayback.
     */
    private void initPlayer() {
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);
        player = ExoPlayerFactory.newSimpleInstance(ReverseActivity.this, new DefaultTrackSelector(videoTrackSelectionFactory));
        extractorsFactory = new DefaultExtractorsFactory();
    }

    /**
     * Wraps videoUri in an extractor-based media source that uses the factory from initPlayer,
     * attaches the player to the view and prepares it. Any exception is only printed, which leaves
     * the preview empty while onCreate carries on.
     */
    private void preparePlayback() {
        String userAgent;
        try {
            userAgent = Util.getUserAgent(ReverseActivity.this, "VEditor");
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(ReverseActivity.this,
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

    /**
     * The bitmap is shared through the BlurBitmapCache singleton; with nothing cached, the view
     * keeps whatever the layout gives it.
     */
    private void loadBlurBackground() {
        Bitmap blurBitmap = BlurBitmapCache.getInstance().getBitmap();
        if (blurBitmap != null) {
            backgroundImgBlur.setImageBitmap(blurBitmap);
        }
    }

    private void setClickListeners() {
        save.setOnClickListener(new ReverseApplyListener(this));
        back.setOnClickListener(new ReverseCancelListener(this));
    }

    /**
     * Asks for an output name, prefilled with reverse_ followed by the current time in whole
     * seconds since the epoch (12345678 ms gives reverse_12345). The EditText is passed to
     * ReverseNameConfirmListener, which reads it on Submit; ReverseDismissListener handles cancel.
     */
    final void showRenameDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ReverseActivity.this);
        LinearLayout linearLayout = new LinearLayout(ReverseActivity.this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes raw pixels, so the visible inset changes with screen density.
        layoutParams.setMargins(50, 0, 50, 100);
        final EditText editTextName = new EditText(this);
        editTextName.setLayoutParams(layoutParams);
        editTextName.setGravity(Gravity.TOP | Gravity.START);
        editTextName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        editTextName.setLines(1);
        editTextName.setMaxLines(1);
        editTextName.setText("reverse_" + Long.valueOf(System.currentTimeMillis() / 1000).toString());
        linearLayout.addView(editTextName, layoutParams);
        builder.setMessage("New Name");
        builder.setTitle("Set video name");
        builder.setView(linearLayout);
        builder.setNegativeButton("cancel", new ReverseDismissListener(this));
        builder.setPositiveButton("Submit", new ReverseNameConfirmListener(this, editTextName));
        builder.show();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        player.a();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reverse);
        ButterKnife.bind(this);

        progressDialog = new ProgressDialog(this);

        // initPlayer has to come before preparePlayback, and ButterKnife.bind before any helper
        // that touches the bound views.
        loadIntentUri();
        initPlayer();
        loadBlurBackground();
        preparePlayback();
        setClickListeners();

        // These reads come after the preview is set up, and they need videoUri from loadIntentUri;
        // sourcePath is what reverseVideo and compressVideo use as input.
        videoDuration = MediaInfoUtils.getDuration(this, videoUri);
        resolution = getVideoResolution(videoUri);
        sourcePath = MediaInfoUtils.getPath(this, videoUri);

        // getVideoResolution joins two integers with a single x, so the split yields exactly two
        // parts.
        resolutionParts = resolution.split("x");
        // get the resolution of selected video
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.b(false);
    }

    /**
     * Reads width and height through MediaMetadataRetriever and releases the retriever before
     * parsing. A missing key comes back null, and Integer.valueOf then throws
     * NumberFormatException. A 1280 by 720 track yields "1280x720".
     */
    public String getVideoResolution(Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(this, uri);
        String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        MediaInfoUtils.release(retriever);
        return Integer.valueOf(width) + "x" + Integer.valueOf(height);
    }

    /**
     * mkdir creates only the last folder level, directly under the external storage root. The
     * audio checkbox decides whether -af areverse follows -vf reverse, and the checked parameter
     * picks tempFile or sourcePath as input. Example: box ticked and checked false gives ffmpeg -i
     * <sourcePath> -vf reverse -af areverse <outputPath>.
     */
    void reverseVideo(String outputName, boolean checked) {
        File file = new File(Environment.getExternalStorageDirectory() + "/VEditor");
        if (!file.exists()) {
            file.mkdir();
        }
        this.outputName = outputName;
        // The typed name is used as given with .mp4 appended, so the same name twice targets the
        // same file.
        File outputFile = new File(file, this.outputName + ".mp4");

        outputPath = outputFile.getAbsolutePath();

        if (checkBoxAudio.isChecked()) {
            if (checked) {

                ffmpegArgs = new String[]
                        {
                                "ffmpeg",
                                "-i",
                                tempFile.getAbsolutePath(),
                                "-vf",
                                "reverse",
                                "-af",
                                "areverse",
                                outputPath
                        };
            } else {

                    ffmpegArgs = new String[]
                            {
                                    "ffmpeg",
                                    "-i",
                                    sourcePath,
                                    "-vf",
                                    "reverse",
                                    "-af",
                                    "areverse",
                                    outputPath
                            };
            }
        } else {
            if (checked) {

                ffmpegArgs = new String[]
                        {
                                "ffmpeg",
                                "-i",
                                tempFile.getAbsolutePath(),
                                "-vf",
                                "reverse",
                                outputPath
                        };
            } else {


                    ffmpegArgs = new String[]
                            {
                                    "ffmpeg",
                                    "-i",
                                    sourcePath,
                                    "-vf",
                                    "reverse",
                                    outputPath
                            };
            }

        }
        // The runner receives the application context, not this activity.
        new FfmpegRunner().run(getApplicationContext());
    }

    /**
     * The temporary copy always goes to the same abc.mp4 under a TempVideos folder at the storage
     * root. tempFile is assigned before the folder check and the compression call, so the field is
     * set even if compression fails. CompressCallback receives this activity.
     */
    final void compressVideo() {
        File compressFileDir = new File(Environment.getExternalStorageDirectory() + "/TempVideos");
        tempFile = new File(compressFileDir, "abc.mp4");

        if (!compressFileDir.exists()) {
            compressFileDir.mkdirs();
        }

        VideoCompress.a(sourcePath, tempFile.getAbsolutePath(), new CompressCallback(this));
    }


}
