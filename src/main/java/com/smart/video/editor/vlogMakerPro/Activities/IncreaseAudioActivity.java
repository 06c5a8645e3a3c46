/*
 * Mixes a music track into a video. The video plays through ExoPlayer and the track through
 * MediaPlayer, and two sliders set volumes from 0 to 1. buildFfmpegCommand then builds the FFmpeg
 * command that writes the mix to the VEditor folder. onCreate runs its steps in a fixed order: the
 * intent extras supply the uris that the player, the cursor and MediaPlayer need, and
 * setupMusicAndVolume must create musicPlayer before setClickListeners registers its prepared
 * listener. Helper listener classes hold this activity and work on its fields.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.smart.video.editor.vlogMakerPro.Utils.BlurBitmapCache;
import com.smart.video.editor.vlogMakerPro.Utils.MediaInfoUtils;
import com.xw.repo.BubbleConfigBuilder;
import com.xw.repo.BubbleSeekBar;

import java.io.File;

public class IncreaseAudioActivity extends AppCompatActivity {

    ImageView cancelmusic;

    TextView musicname;

    ImageView musicPlayPause;

    ImageView save;

    BubbleSeekBar videoVolseekbar;

    BubbleSeekBar musciVolSeekbar;

    ImageView backgroundImgIncrAudio;

    ImageView back;

    PlayerView simpleExoPlayerView;


    ExtractorsFactory extractorsFactory;
    SimpleExoPlayer player;
    String musicPath;
    String musicTitle;
    /**
     * The music's file path, read from the _data column for musicUri; it is null if that lookup
     * fails.
     */
    String resolvedMusicPath;

    /**
     * Both volumes start at 0.5 and are written into FFmpeg's volume filters.
     */
    float videoVolume;
    /**
     * Stays null until buildFfmpegCommand runs.
     */
    String[] ffmpegCommand;
    File outputFile;
    String outputName;
    float musicVolume;

    int videoDuration;
    /**
     * onPause sets this to false when it stops music that was playing.
     */
    boolean resumePlayback = true;

    Uri videoUri;
    Uri musicUri;

    MediaPlayer musicPlayer;

    private void loadBackground() {
        Bitmap bitmap = BlurBitmapCache.getInstance().getBitmap();
        if (bitmap != null) {
            backgroundImgIncrAudio.setImageBitmap(bitmap);
        }
    }


    private void readIntentExtras() {
        Intent intent = getIntent();
        musicPath = intent.getStringExtra("music");
        // The music extra is kept as a string and also parsed into musicUri, which the title query
        // and MediaPlayer use.
        videoUri = Uri.parse(intent.getStringExtra("videouri"));
        musicUri = Uri.parse(musicPath);

    }

    private void initPlayer() {
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

        player = ExoPlayerFactory.newSimpleInstance(this,
                new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(bandwidthMeter)));
        extractorsFactory = new DefaultExtractorsFactory();


    }

    private void preparePlayer() {
        try {
            String userAgent = Util.getUserAgent(this, "VEditor");
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, userAgent);
            // The data source factory reads the video uri, and the two null arguments leave out an
            // event handler and an event listener.
            ExtractorMediaSource videoSource = new ExtractorMediaSource(videoUri,
                    dataSourceFactory, extractorsFactory, null, null);
            simpleExoPlayerView.setPlayer(player);
            player.prepare(videoSource);
            player.b(false);
            // prepare works asynchronously, so the player's own duration is not known yet here;
            // MediaInfoUtils reads it from the uri instead.
            videoDuration = MediaInfoUtils.getDuration(this, videoUri);
            Log.d("durationVid", "" + videoDuration);


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void setClickListeners() {
        back.setOnClickListener(new IncreaseAudioFinishListener(this));
        cancelmusic.setOnClickListener(new IncreaseAudioDiscardClickListener(this));
        save.setOnClickListener(new IncreaseAudioNameDialogListener(this));
        musicPlayPause.setOnClickListener(new PlayPauseClickListener(this));

        // musicPlayer must already exist at this point, which is why onCreate calls
        // setupMusicAndVolume first.
        musicPlayer.setOnPreparedListener(new MediaPreparedListener(this));
    }

    private void setupMusicAndVolume() {
        // managedQuery ties the cursor to the activity's lifecycle, which is why this method never
        // closes it.
        Cursor cursor = managedQuery(musicUri, new String[]{"_id", "_data", "title", "artist"}, null, null, null);
        cursor.moveToFirst();
        // Each pass overwrites musicTitle, so the loop ends with the title of the last row; for a
        // uri of a single track that is the only row.
        while (true) {
            musicTitle = cursor.getString(cursor.getColumnIndexOrThrow("title"));
            if (!cursor.moveToNext()) {
                break;
            }
        }
        // MediaPlayer.create returns a player that is already prepared, or null if creation fails.
        musicPlayer = MediaPlayer.create(this.getApplicationContext(), musicUri);
        musicname.setText(musicTitle);
        resolvedMusicPath = getPathFromUri(this, musicUri);

        BubbleConfigBuilder configBuilder = videoVolseekbar.getConfigBuilder();
        configBuilder.b(0.0f);
        configBuilder.a(1.0f);
        configBuilder.b();
        configBuilder.a();
        BubbleConfigBuilder configBuilder2 = musciVolSeekbar.getConfigBuilder();
        configBuilder2.b(0.0f);
        configBuilder2.a(1.0f);
        configBuilder2.b();
        configBuilder2.a();
        // Both sliders start at the middle, and the fields are set to match, so saving without
        // moving a slider mixes each track at 0.5.
        musciVolSeekbar.setProgress(0.5f);
        videoVolseekbar.setProgress(0.5f);
        videoVolume = 0.5f;
        musicVolume = 0.5f;
        videoVolseekbar.setOnProgressChangedListener(new IncreaseAudioVideoVolumeListener(this));
        musciVolSeekbar.setOnProgressChangedListener(new IncreaseAudioMusicVolumeListener(this));
    }

    @Override
    public void onBackPressed() {
        this.player.a();
        // The music is stopped only if it is playing.
        if (this.musicPlayer.isPlaying()) {
            this.musicPlayer.stop();
        }
        super.onBackPressed();

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_increase_audio);
        ButterKnife.bind(this);
        readIntentExtras();
        initPlayer();
        preparePlayer();
        loadBackground();
        setupMusicAndVolume();
        setClickListeners();

    }



    @Override
    protected void onPause() {
        super.onPause();
        // After stop, a MediaPlayer must be prepared again before it can play, so the icon goes
        // back to play and resumePlayback records that the music was cut off.
        if (this.musicPlayer != null && this.musicPlayer.isPlaying()) {
            this.musicPlayer.stop();
            this.musicPlayPause.setImageResource(R.drawable.ic_play);
            this.resumePlayback = false;
        }
        if (this.player != null && this.player.G()) {
            this.player.b(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // release frees the MediaPlayer's native resources once the activity is gone.
        if (this.musicPlayer != null) {
            this.musicPlayer.release();
        }
    }


    /**
     * Reads the _data column from the first row for uri and always closes the cursor. Any failure,
     * such as an empty result or a missing _data column, is printed and returns null.
     */
    public String getPathFromUri(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_data");
            cursor.moveToFirst();
            return cursor.getString(columnIndexOrThrow);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    /**
     * Builds the FFmpeg command but does not run it; callers read ffmpegCommand and outputFile
     * afterwards. The output is VEditor/<name>.mp4, and no check is made for an existing file with
     * that name.
     */
    void buildFfmpegCommand(String name) {
        File dir = new File(Environment.getExternalStorageDirectory() + "/VEditor");
        if (!dir.exists()) {
            dir.mkdir();
        }
        this.outputName = name;
        this.outputFile = new File(dir, outputName + ".mp4");
        // The filter scales the video's audio (input 0) and the music (input 1) and mixes them
        // with amix, which stops at the shorter stream. The video stream is copied unchanged and
        // the mix is encoded as AAC. For example, volumes 0.5 and 0.8 give
        // [0:a]volume=0.5[a0];[1:a]volume=0.8[a1];[a0][a1]amix=inputs=2:duration=shortest[a].
        this.ffmpegCommand = new String[]{"ffmpeg", "-i", this.getPathFromUri(getApplicationContext(), videoUri), "-i", this.resolvedMusicPath, "-filter_complex", "[0:a]volume=" + this.videoVolume + "[a0];[1:a]volume=" + this.musicVolume + "[a1];[a0][a1]amix=inputs=2:duration=shortest[a]", "-map", "0:v", "-map", "[a]", "-c:v", "copy", "-c:a", "aac", "-shortest", this.outputFile.getAbsolutePath()};
    }

}
