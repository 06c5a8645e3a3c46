/*
 * Plays the video whose URI comes in the launching intent, shows a cached blurred bitmap behind
 * it, and lets the user pick a music track. onCreate reads the intent, builds an ExoPlayer,
 * prepares it with the video, sets the background and then wires the back and add-music buttons.
 * When a pick returns with request code 1, the player's a() runs and IncreaseAudioActivity starts
 * with the music and video URIs. fromHomeScreen is set false at that point, so the next onResume
 * builds and prepares a new player before setting the flag back to true.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.PlayerView;
import com.infinity.video.editor.vlogMakerPro.R;
import com.smart.video.editor.vlogMakerPro.Utils.BlurBitmapCache;

public class BgMusicActivity extends AppCompatActivity {


	PlayerView simpleExoPlayerView;

	ImageView imageViewBackgroundBlur;

	ImageView back;

	ImageView addmusic;

	/**
	 * Replaced in onResume after a music pick, so code that keeps this reference may hold an older
	 * player.
	 */
	com.google.android.exoplayer2.SimpleExoPlayer player;
	com.google.android.exoplayer2.extractor.ExtractorsFactory extractorsFactory;
	Uri musicUri;
	Uri videoUri;
	/**
	 * Read from the intent with a default of true. onActivityResult sets it false so the next
	 * onResume rebuilds the player, and that onResume sets it true again.
	 */
	boolean fromHomeScreen = true;
	boolean musicSelected = false;

	/**
	 * Expects the video as a string extra named "uri". It must run before preparePlayer, which
	 * plays videoUri.
	 */
	private void readIntent() {
		Intent intent = getIntent();
		String uri = intent.getStringExtra("uri");
		fromHomeScreen = intent.getBooleanExtra("fromHomeScreen", true);
		videoUri = Uri.parse(uri);
	}

	private void initPlayer() {
		com.google.android.exoplayer2.upstream.DefaultBandwidthMeter bandwidthMeter = new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter();
		com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(bandwidthMeter);
		// The player owns the track selector built from the bandwidth meter.
		player = com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(this, new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(videoTrackSelectionFactory));
		// Kept in a field because preparePlayer builds its media source from it, so initPlayer has
		// to run first.
		extractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();
	}

	private void preparePlayer() {
		try {
			String userAgent = com.google.android.exoplayer2.util.Util.getUserAgent(this, "VEditor");
			com.google.android.exoplayer2.upstream.DefaultDataSourceFactory dataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(this, userAgent);
			// The null handler and listener mean no load events are reported back to this
			// activity.
			com.google.android.exoplayer2.source.ExtractorMediaSource mediaSource = new com.google.android.exoplayer2.source.ExtractorMediaSource(videoUri,
					dataSourceFactory, extractorsFactory, null,
					null);
			simpleExoPlayerView.setPlayer(player);
			player.prepare(mediaSource);
			player.b(false);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	private void loadBlurBackground() {
		Bitmap blurredBitmap = BlurBitmapCache.getInstance().getBitmap();
		// If the cache is empty, the image set by the layout stays.
		if (blurredBitmap != null) {
			imageViewBackgroundBlur.setImageBitmap(blurredBitmap);
		}
	}

	private void bindListeners() {
		back.setOnClickListener(new BgMusicBackListener(this));
		addmusic.setOnClickListener(new BgMusicPickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result with request code 1 is handled; any other result is ignored.
		if (resultCode == Activity.RESULT_OK && requestCode == 1) {
			musicUri = data.getData();
			musicSelected = true;
			fromHomeScreen = false;
			Intent intent = new Intent(this, IncreaseAudioActivity.class);
			// a() runs on the current player before the next screen opens. The onResume on return
			// then replaces this player.
			player.a();
			intent.putExtra("music", musicUri.toString());
			intent.putExtra("videouri", videoUri.toString());
			startActivity(intent);
		}
	}

	@Override
	public void onBackPressed() {
		// The player's a() runs before super, because the default back handling finishes the
		// activity.
		player.a();
		super.onBackPressed();
		Log.d("backPressed","Add audio back pressed called");
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_bg_music);
		ButterKnife.bind(this);

		readIntent();
		initPlayer();
		preparePlayer();
		loadBlurBackground();
		bindListeners();
	}

	@Override
	protected void onPause() {
		super.onPause();
		player.b(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs only after a music pick. It builds a player the same way initPlayer does and
		// prepares it again with the same video.
		if(videoUri != null && fromHomeScreen == false){

			// rebuild the player, the previous one was released before leaving
			com.google.android.exoplayer2.upstream.DefaultBandwidthMeter bandwidthMeter = new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter();

			com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(bandwidthMeter);

			player = com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(this, new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(videoTrackSelectionFactory));
			extractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();
			preparePlayer();
			// Later resumes keep this player until the next music pick releases it.
			fromHomeScreen = true;
		}else if(fromHomeScreen == true){

			// Reached when the flag is true. This includes the first resume after onCreate when
			// the intent gave true, and here only musicSelected is cleared.
			Log.d("initialize123","onResume else part");
			musicSelected = false;


		}
	}
}
