/*
 * Lists three output formats and turns a chosen format and a user-entered name into an ffmpeg
 * command, which it hands to ProgressBarActivity. onCreate reads the source URI from the "uri"
 * extra, fills the RecyclerView through FormatAdapter and wires the back button. convert checks
 * the name, creates the output folders, resolves the source file path and builds the command.
 * ProgressBarActivity then receives the source's duration and the output path with it. Audio
 * output goes under VEditor/MP3 on external storage, and video output goes directly under VEditor.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.infinity.video.editor.vlogMakerPro.R;
import com.smart.video.editor.vlogMakerPro.Adapters.FormatAdapter;
import com.smart.video.editor.vlogMakerPro.Utils.MediaInfoUtils;

import java.io.File;
import java.util.ArrayList;

public class ConversionActivity extends AppCompatActivity {

	RecyclerView recyclerView;

	ImageView backImg;

	String[] command;
	FormatAdapter adapter;
	ArrayList<String> formats;
	Uri sourceUri;
	String fileName;

	/**
	 * The "uri" extra must be present, because sourceUri is later resolved to a file path in
	 * convert.
	 */
	private void readSourceUri() {
		Intent intent = getIntent();
		String uri = intent.getStringExtra("uri");
		sourceUri = Uri.parse(uri);
	}

	private void setupBackClick() {
		backImg.setOnClickListener(new ConversionClickListener(this));
	}

	/**
	 * Asks for the storage permission, as the stickers screen does.
	 */
	void requestPermission() {
		// 110 is the request code that the permission result callback will carry.
		ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 110);
	}

	private void setupFormatList() {
		recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
		recyclerView.setHasFixedSize(true);
		formats = new ArrayList<>();
		// The order added here sets the order of the rows that FormatAdapter shows.
		formats.add("mp4");
		formats.add("mov");
		formats.add("mp3");
		adapter = new FormatAdapter(this, formats, this);
		recyclerView.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_conversion);
		ButterKnife.bind(this);

		readSourceUri();
		setupFormatList();
		setupBackClick();
	}


	public void convert(String format, String name) {
		// An empty name only shows the toast. No folder is made and no command is built.
		if (!name.equals("")) {
			File folder = new File(Environment.getExternalStorageDirectory() + "/VEditor");
			if (!folder.exists()) {
				folder.mkdir();
			}

			// The MP3 folder is created whichever format is chosen, and it is only used for mp3
			// output.
			File finalPath = new File(folder, "/MP3");
			if (!finalPath.exists()) {
				finalPath.mkdirs();
			}

			fileName = name;
			// The name is lowercased before use. For example, "Trip" with "mov" gives
			// VEditor/trip.mov, and with "mp3" gives VEditor/MP3/trip.mp3.
			fileName = fileName.toLowerCase();
			File output = new File(finalPath, fileName + "." + format);
			String sourcePath = MediaInfoUtils.getPath(this, sourceUri);
			// If the source path resolves to an empty string, nothing is started and no message is
			// shown.
			if (!sourcePath.equals("")) {
				if (format.equals("mp3")) {
					// "-vn" drops the video stream and "-ab 256k" sets the audio bitrate for the
					// extracted track.
					command = new String[]{"ffmpeg", "-i", sourcePath, "-vn", "-ab", "256k", output.getAbsolutePath()};
					int duration = MediaInfoUtils.getDuration(this, sourceUri);
					Intent intent = new Intent(this, ProgressBarActivity.class);
					// With CLEAR_TOP, an existing ProgressBarActivity in the task is brought
					// forward and the activities above it are removed.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("duration", duration);
					intent.putExtra("command", command);
					intent.putExtra("type", "nonsticker");
					intent.putExtra("destination", output.getAbsolutePath());
					startActivity(intent);

				} else {
					File destination = new File(folder, fileName + "." + format);
					// Only the input and output are given, so ffmpeg picks the container and
					// codecs from the output file's extension.
					command = new String[]{"ffmpeg", "-i", sourcePath, destination.getAbsolutePath()};
					int duration = MediaInfoUtils.getDuration(this, sourceUri);
					Intent intent = new Intent(this, ProgressBarActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("duration", duration);
					intent.putExtra("command", command);
					intent.putExtra("type", "nonsticker");
					intent.putExtra("destination", destination.getAbsolutePath());
					startActivity(intent);
				}
			}
		} else {
			Toast.makeText(getApplicationContext(), "Please enter a valid file name", Toast.LENGTH_LONG).show();
		}
	}
}
