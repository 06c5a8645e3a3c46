/*
 * Collects two clips and builds an ffmpeg command that places them side by side with mixed audio.
 * onCreate resets both volumes in the shared VolumeManager, sets up a two-column grid, adds the
 * clip from the launching intent and wires the back, add and save buttons. pickVideo opens the
 * system video picker, and onActivityResult adds the returned clip. Each added clip appends its
 * file path to inputPaths, which becomes the ordered -i inputs, and a thumbnail VideoItem to clips
 * for the grid. buildSideBySideCommand combines those inputs with the two volumes into ffmpegArgs.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;

import com.smart.video.editor.vlogMakerPro.Models.VideoItem;
import com.smart.video.editor.vlogMakerPro.Models.VolumeManager;
import com.smart.video.editor.vlogMakerPro.Utils.BlurBitmapCache;
import com.smart.video.editor.vlogMakerPro.Utils.MediaInfoUtils;

import butterknife.ButterKnife;

import com.infinity.video.editor.vlogMakerPro.R;
import com.smart.video.editor.vlogMakerPro.Adapters.SideBySideAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SideBySideActivity extends AppCompatActivity {

    ImageView bgblur;

    RecyclerView recyclerview;

    ImageView addvideo;

    ImageView back;

    ImageView save;

    /**
     * firstUri comes from the launching intent, secondUri from the most recent picker result.
     */
    Uri firstUri, secondUri;
    ArrayList<VideoItem> clips = new ArrayList<>();
    /**
     * Grows in step with clips, one entry per addClip call, so position n is ffmpeg input n in the
     * filter graph.
     */
    ArrayList<String> inputPaths;
    SideBySideAdapter videoAdapter;
    String outputDir;
    String outputPath;
    RecyclerView.LayoutManager layoutManager;
    String[] ffmpegArgs;
    /**
     * Each stays 0 until MediaInfoUtils has read the matching clip.
     */
    int firstDuration = 0, secondDuration = 0;

    private void loadIntentUri() {
        Intent intent = getIntent();
        String uriString = intent.getStringExtra("uri");
        firstUri = Uri.parse(uriString);
    }

    private void loadBlurBackground() {
        Bitmap blurBitmap = BlurBitmapCache.getInstance().getBitmap();
        if (blurBitmap != null) {
            bgblur.setImageBitmap(blurBitmap);
        }
    }

    private void setClickListeners() {
        back.setOnClickListener(new SideBySideActionListener(this));
        addvideo.setOnClickListener(new SideBySideAddVideoListener(this));
        save.setOnClickListener(new SideBySideNameDialogListener(this));
    }

    /**
     * Two columns put the clips next to each other; setHasFixedSize tells the RecyclerView that
     * adapter changes do not alter its own size.
     */
    private void setupRecyclerView() {
        layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
    }

    /**
     * Request code 100 must match the check in onActivityResult; if no app can handle the pick,
     * the exception is printed and nothing happens.
     */
    final void pickVideo() {
        try {
            Intent in = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(in, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * For stored paths a and b this returns [ffmpeg, -i, a, -i, b], in insertion order.
     */
    public List<String> buildInputArgs() {
        List<String> inputArgs = new ArrayList<>();
        inputArgs.add("ffmpeg");
        for (int i = 0; i < inputPaths.size(); i++) {
            inputArgs.add("-i");
            inputArgs.add(inputPaths.get(i));
        }
        return inputArgs;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 100) {
            secondUri = data.getData();
            secondDuration = MediaInfoUtils.getDuration(this, secondUri);

            addClip(secondUri);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_side_by_side);
        ButterKnife.bind(this);

        // Must exist before addClip below, which appends to it.
        inputPaths = new ArrayList<>();
        // Each clip's volume bar opens at 1, the volume used for an untouched clip.
        VolumeManager.getInstance().setFirstVolume(1.0f);
        VolumeManager.getInstance().setSecondVolume(1.0f);
        // The layout manager must be set before addClip attaches an adapter, and loadIntentUri
        // must run before firstUri is read.
        setupRecyclerView();
        loadIntentUri();

        firstDuration = MediaInfoUtils.getDuration(this, firstUri);
        addClip(firstUri);
        loadBlurBackground();

        setClickListeners();


    }

    /**
     * Returns width at index 0 and height at index 1 as decimal strings, for example ["1280",
     * "720"]. Parsing throws NumberFormatException when a dimension is missing.
     */
    public ArrayList<String> getVideoDimensions(Uri uriOfFile) {


        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(this, uriOfFile);
        String video_width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String video_height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        MediaInfoUtils.release(retriever);
        int widthValue = Integer.valueOf(video_width);
        int heightValue = Integer.valueOf(video_height);

        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(0, "" + widthValue);
        arrayList.add(1, "" + heightValue);
        return arrayList;
    }

    /**
     * Writes to name.mp4 in the output folder, using the inputs from buildInputArgs, one
     * filter_complex graph, a -map label, the ultrafast preset and the output path. The graph
     * scales a 0.1 s colour source to clip one, then widens it to clip one's width plus clip two's
     * and raises it to the taller height. Clip one is overlaid at the left edge and clip two at
     * the right edge.
     */
    void buildSideBySideCommand(String name) {


        VolumeManager volumes = VolumeManager.getInstance();
        float vol1 = volumes.getFirstVolume();
        float vol2 = volumes.getSecondVolume();

        Log.d("volume_first", "1st volume = " + vol1 + " \nVolume 2nd: " + vol2);

        File file = new File(Environment.getExternalStorageDirectory() + "/VEditor");
        if (!file.exists()) {
            // mkdir creates only this last level under the external storage root.
            file.mkdir();

        }
        outputDir = file.getAbsolutePath();
        File outputFile = new File(file, name + ".mp4");
        outputPath = outputFile.getAbsolutePath();

        List<String> items = buildInputArgs();

        items.add("-filter_complex");

        ArrayList<String> video1Dimensions = getVideoDimensions(firstUri);
        // Example: 1280x720 and 640x480 give a 1920 by 720 canvas, with clip two at x = 1920 - 640
        // = 1280. [0:1] and [1:1] take stream index 1 of each input as its audio, scaled by vol1
        // and vol2 before amix.
        items.add(

                "color=d=" +
                        "0.1" +
                        "[c]; " +
                        "[c][0]scale2ref[c][v1];" +
                        "[c][1]scale2ref=w=(" +
                        video1Dimensions.get(0) +
                        "+iw):h='max(" +
                        getVideoDimensions(firstUri).get(1) +
                        ",ih)'" +
                        "[c][v2]; " +
                        "[c][v1]overlay=0:0[ol-vid1];" +
                        "[ol-vid1][v2]overlay=W-w:0,setsar=1; " +
                        "[0:1]volume=" +
                        vol1 +
                        "[a1]; " +
                        "[1:1]volume=" +
                        vol2 +
                        "[a2]; " +
                        "[a1][a2]amix=inputs=2:duration=longest:dropout_transition=1[aa]," +
                        "[aa]volume=2[ol-vid1]"
        );

        items.add("-map");
        items.add("[ol-vid1]");
        items.add("-preset");
        items.add("ultrafast");
        items.add(outputFile.getAbsolutePath());
        ffmpegArgs = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            ffmpegArgs[i] = items.get(i);
        }
    }

    /**
     * Adds the path to inputPaths first, then queries the DATA column for a micro thumbnail. The
     * query expects at least one row, and a null or empty cursor throws before the clip reaches
     * clips. Each call attaches a new adapter over the whole list.
     */
    public void addClip(Uri uri) {
        inputPaths.add(MediaInfoUtils.getPath(this, uri));
        String[] filePathColumn = {MediaStore.Video.Media.DATA};
        Cursor cursor = getContentResolver().query(uri,
                filePathColumn, null, null, null);
        cursor.moveToFirst();
        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        String picturePath = cursor.getString(columnIndex);
        cursor.close();

        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(picturePath,
                MediaStore.Video.Thumbnails.MICRO_KIND);
        VideoItem clip = new VideoItem();
        clip.setUri(uri.toString());
        clip.setThumbnail(bitmap);
        // 1.0 matches the volumes that onCreate puts in VolumeManager.
        clip.setVolume(1.0F);
        clips.add(clip);
        videoAdapter = new SideBySideAdapter(this, clips);
        recyclerview.setAdapter(videoAdapter);
    }

    /**
     * Play and Delete are offered for the clip at position; VideoOptionsDialogListener gets the
     * labels, the clip, the same list and the position, and acts on the choice.
     */
    public void showClipOptions(final ArrayList<VideoItem> clips, final int position) {
        final CharSequence[] items = {"Play", "Delete"};
        final VideoItem clip = clips.get(position);
        AlertDialog.Builder builder = new AlertDialog.Builder(SideBySideActivity.this);

        builder.setTitle("Select an option");

        builder.setItems(items, new VideoOptionsDialogListener(this, items, clip, clips, position));
        builder.create().show();
    }
}
