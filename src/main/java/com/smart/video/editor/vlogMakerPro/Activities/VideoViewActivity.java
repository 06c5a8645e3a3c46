/*
 * Plays one video from the "uri" extra with ExoPlayer. onCreate inflates the layout and binds
 * simpleExoPlayerView through ButterKnife, then initPlayer builds the player, and preparePlayback
 * attaches a media source to the player and the player to the view. Back, pause and destroy
 * handling call b(false) and a() on the player when it exists.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.PlayerView;
import com.infinity.video.editor.vlogMakerPro.R;

/**
 * Full-screen player for a content URI passed in the "uri" extra; playback stops on pause and the
 * player is released on back, or when the activity is destroyed without back.
 */
public class VideoViewActivity extends android.support.v7.app.AppCompatActivity {

    com.google.android.exoplayer2.SimpleExoPlayer player;
    Uri videoUri;
    com.google.android.exoplayer2.extractor.ExtractorsFactory extractorsFactory;
    PlayerView simpleExoPlayerView;

    @Override
    public void onBackPressed() {
        // player is null when the activity started without an intent, because initPlayer then
        // skips creating it.
        if(player!=null) {
            player.b(false);
            player.a();
        }
        super.onBackPressed();
    }

    private void initPlayer(){
        Intent intent=getIntent();
        if(intent!=null) {
            // Both callers shown here, ProgressBarPlayListener and VideoOptionsDialogListener, set
            // "uri"; without it, Uri.parse receives null and throws.
            String uri = intent.getStringExtra("uri");
            videoUri=Uri.parse(uri);
            com.google.android.exoplayer2.upstream.DefaultBandwidthMeter bandwidthMeter = new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter();
            com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelectionFactory = new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(
                    new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(bandwidthMeter));


            player = com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(
                    this,trackSelectionFactory);
            // The extractors factory is stored before preparePlayback runs, because that method
            // reads it from the field.
            extractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();
            preparePlayback();
        }
    }

    private void preparePlayback(){
        // Any failure while building the source is only printed, leaving the player created but
        // unprepared.
        try {
            com.google.android.exoplayer2.source.ExtractorMediaSource videoSource;
            String userAgent = com.google.android.exoplayer2.util.Util.getUserAgent(this, "VEditor");
            com.google.android.exoplayer2.upstream.DefaultDataSourceFactory dataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(this, userAgent);
            // The two nulls leave the source without an event handler and listener.
            videoSource = new com.google.android.exoplayer2.source.ExtractorMediaSource(
                    videoUri, dataSourceFactory, extractorsFactory, null, null);
            // simpleExoPlayerView is filled by ButterKnife.bind in onCreate, which runs before
            // initPlayer; without that order this line would throw.
            simpleExoPlayerView.setPlayer(player);
            player.prepare(videoSource);
            player.b(true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        ButterKnife.bind(this);
        initPlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(player!=null){
            player.b(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(player!=null){
            player.a();
        }
    }


}
