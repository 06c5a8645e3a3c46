/*
 * Collects video clips into a reorderable grid and turns them into an ffmpeg argument array that
 * scales, pads and joins them into one MP4. onCreate adds the clip from the intent. pickVideo and
 * onActivityResult add more, each passing through getVideoDurationSeconds and then addVideo, which
 * appends to paths and items and rebuilds the adapter. readVideoSize takes width and height from
 * the latest clip, and buildMergeCommand feeds them and buildFilterGraph into the command field.
 * Dragging goes through the current ItemTouchHelper, and the Play/Delete menu goes to
 * MergeItemMenuListener.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.Context;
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
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.infinity.video.editor.vlogMakerPro.R;
import com.smart.video.editor.vlogMakerPro.Adapters.RecyclerListAdapter;
import com.smart.video.editor.vlogMakerPro.Models.VideoItem;
import com.smart.video.editor.vlogMakerPro.Utils.BlurBitmapCache;
import com.smart.video.editor.vlogMakerPro.Utils.ItemTouchHelperCallback;
import com.smart.video.editor.vlogMakerPro.Utils.MediaInfoUtils;
import com.smart.video.editor.vlogMakerPro.Utils.OnStartDragListener;

import java.io.File;
import java.util.ArrayList;

public class MergeActivity extends AppCompatActivity implements OnStartDragListener {
    VideoItem currentItem;
    Uri videoUri;
    /**
     * Base file name without an extension. When it is null, buildMergeCommand falls back to
     * merged_video.
     */
    String outputName;
    /**
     * ffmpeg argument array written by buildMergeCommand. It is left unchanged when the clip-count
     * checks there fail.
     */
    String[] command;
    /**
     * File paths of the added clips in the order they were added. Its size drives the five-clip
     * limit and the number of filter chains.
     */
    ArrayList<String> paths;
    File outputFile;
    ArrayList<VideoItem> items = new ArrayList<>();
    /**
     * Target frame size as decimal strings, overwritten by readVideoSize for each added clip and
     * read by buildFilterGraph.
     */
    String width = null;
    String height = null;
    /**
     * Running total of clip lengths in whole seconds.
     */
    int totalDuration = 0;
    /**
     * One WIDTHxHEIGHT string per clip whose metadata parsed, for example 1920x1080.
     */
    ArrayList<String> resolutions = new ArrayList<>();
    @BindView(R.id.saveReverse)
    ImageView save;
    @BindView(R.id.bgBlurMerge)
    ImageView imageViewBlur;
    @BindView(R.id.dynamic_grid)
    RecyclerView recyclerView;
    @BindView(R.id.pick)
    ImageView addvideo;
    @BindView(R.id.backReverse)
    ImageView back;
    RecyclerListAdapter adapter;
    /**
     * Replaced on every addVideo, so onStartDrag uses the helper attached to the newest adapter.
     */
    private ItemTouchHelper touchHelper;

    private void readIntentUri() {
        Intent intent = getIntent();
        videoUri = Uri.parse(intent.getStringExtra("uri"));
    }

    private void loadBlurBackground() {
        Bitmap bitmap = BlurBitmapCache.getInstance().getBitmap();
        if (bitmap != null) {
            imageViewBlur.setImageBitmap(bitmap);
        }
    }

    private void setClickListeners() {
        back.setOnClickListener(new BackPressClickListener(this));
        addvideo.setOnClickListener(new MergeClickListener(this));
        save.setOnClickListener(new MergeNameButtonListener(this));
    }

    final void pickVideo() {
        try {
            // Request code 100 is the one onActivityResult checks. EXTRA_MIME_TYPES narrows the
            // picker to MP4 and 3GP.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"video/mp4", "video/3gp"});
            startActivityForResult(intent, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads duration and frame size from metadata, records the size in resolutions and returns the
     * length in seconds. Integer division drops the remainder, so 12999 ms gives 12. A missing
     * value makes the parse throw NumberFormatException before resolutions changes, so a rejected
     * clip leaves no trace here.
     */
    public int getVideoDurationSeconds(Uri uri) {
        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
        metaRetriever.setDataSource(this, uri);
        String durationStr = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        String width = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String height = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        MediaInfoUtils.release(metaRetriever);
        int duration = Integer.parseInt(durationStr);
        String resolution = Integer.valueOf(width) + "x" + Integer.valueOf(height);
        resolutions.add(resolution);
        return duration / 1000;
    }

    // Scales and pads every input to one size, then lists the streams for concat.
    public String buildFilterGraph() {
        // With two clips and a 720x1280 target this yields
        // [0:v]scale=720:1280:...[v0];[1:v]scale=720:1280:...[v1];[v0][0:a][v1][1:a]. Each frame
        // is shrunk to fit, centred by the pad offsets, then paired with its audio in the order
        // concat reads them.
        String filterGraph = "";
        for (int i = 0; i < paths.size(); i++) {
            filterGraph += "[" + i + ":v]scale=" + width + ":" + height +
                    ":force_original_aspect_ratio=decrease,setsar=1,pad=" + width + ":" + height + ":(ow-iw)/2:(oh-ih)/2[v" + i + "];";
        }
        for (int i = 0; i < paths.size(); i++) {
            filterGraph += "[v" + i + "][" + i + ":a]";
        }
        return filterGraph;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 100) {
            // The picked clip replaces videoUri, so the field holds the latest pick.
            videoUri = data.getData();
            // With a limit of five clips, the sixth pick shows the toast and is not added; only an
            // added clip counts toward totalDuration.
            if (paths.size() < 5) {
                try {
                    totalDuration = totalDuration + getVideoDurationSeconds(videoUri);
                } catch (NumberFormatException e) {
                    // A clip without size or duration metadata cannot be joined.
                    Toast.makeText(getApplicationContext(), "File format is not supported", Toast.LENGTH_LONG).show();
                    return;
                }
                addVideo(videoUri);
            } else {
                Toast.makeText(getApplicationContext(), "You can only merge 5 videos in free version", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merge);
        ButterKnife.bind(this);
        // paths must exist before the first addVideo, and the views must already be bound by
        // ButterKnife before the grid is configured.
        paths = new ArrayList<>();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        loadBlurBackground();
        readIntentUri();
        // The intent's clip is the first one, so its duration is assigned rather than added.
        totalDuration = getVideoDurationSeconds(videoUri);
        addVideo(videoUri);
        setClickListeners();
    }

    /**
     * Writes the ffmpeg arguments for the current items into command. The width and height
     * parameters only set the -s output size, while the filter graph uses the width and height
     * fields. With one path it only asks for a second clip, and with more than five it only shows
     * the limit.
     */
    void buildMergeCommand(int width, int height) {
        File outputDir = new File(Environment.getExternalStorageDirectory() + File.separator + "VEditor");
        if (!outputDir.exists()) {
            outputDir.mkdir();
        }
        if (outputName == null) {
            outputName = "merged_video";
        }
        // With no name set, the output is VEditor/merged_video.mp4 under external storage. The -y
        // argument lets ffmpeg overwrite an existing file there.
        outputFile = new File(outputDir, outputName + ".mp4");
        String filterGraph = buildFilterGraph();
        if (paths.size() == 1) {
            Toast.makeText(MergeActivity.this, "Please upload a second video", Toast.LENGTH_SHORT).show();
        } else {
            if (paths.size() > 5) {
                Toast.makeText(MergeActivity.this, "You can merge only 5 videos in free version.", Toast.LENGTH_SHORT).show();
            } else {
                ArrayList<String> commandParts = new ArrayList<>();
                commandParts.add("ffmpeg");
                commandParts.add("-y");
                // Inputs are numbered in items order, and that index is what the graph's [i:v] and
                // [i:a] labels refer to.
                for (int i = 0; i < items.size(); i++) {
                    commandParts.add("-i");
                    commandParts.add(items.get(i).getPath());
                }
                commandParts.add("-filter_complex");
                // For three clips this appends concat=n=3:v=1:a=1, which joins three
                // video-and-audio pairs into one video stream and one audio stream.
                commandParts.add(filterGraph + " concat=n=" + items.size() + ":v=1:a=1");
                // Audio is re-encoded at 48000 bit/s, two channels and 22050 Hz. Video goes
                // through libx264 at the ultrafast preset.
                commandParts.add("-ab");
                commandParts.add("48000");
                commandParts.add("-ac");
                commandParts.add("2");
                commandParts.add("-ar");
                commandParts.add("22050");
                commandParts.add("-s");
                commandParts.add(width + "x" + height);
                commandParts.add("-vcodec");
                commandParts.add("libx264");
                commandParts.add("-preset");
                commandParts.add("ultrafast");
                commandParts.add(outputFile.getAbsolutePath());
                command = commandParts.toArray(new String[0]);
            }
        }
    }

    /**
     * Turns a content URI into a file path by reading the DATA column of the first row. The cursor
     * is closed in finally even when the lookup throws.
     */
    public String getPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Both values reset to 0 first, so after each call they come from this clip alone when its
     * metadata is positive. width takes the clip's height metadata and height takes its width
     * metadata: a clip reporting 1920 wide and 1080 high sets width 1080 and height 1920.
     */
    public void readVideoSize(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(videoPath);
        width = "0";
        height = "0";
        if (Integer.parseInt(width) < Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))) {
            width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        }
        if (Integer.parseInt(height) < Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))) {
            height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        }
        MediaInfoUtils.release(retriever);
    }

    /**
     * Records the clip's path, updates the frame size, makes a micro thumbnail from the DATA path
     * and appends a VideoItem. A new adapter over the whole items list and a new touch helper are
     * then built, so the grid shows every clip and dragging works on the new adapter.
     */
    public void addVideo(Uri uri) {
        paths.add(getPathFromUri(this, uri));
        readVideoSize(getPathFromUri(this, uri));
        String[] filePathColumn = {MediaStore.Video.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
        cursor.moveToFirst();
        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        String picturePath = cursor.getString(columnIndex);
        cursor.close();
        Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(picturePath,
                MediaStore.Images.Thumbnails.MICRO_KIND);
        currentItem = new VideoItem();
        currentItem.setUri(uri.toString());
        currentItem.setThumbnail(thumbnail);
        currentItem.setPath(getPathFromUri(this, uri));
        items.add(currentItem);
        adapter = new RecyclerListAdapter(this, this, items);
        recyclerView.setAdapter(adapter);
        ItemTouchHelper.Callback callback = new ItemTouchHelperCallback(adapter);
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        touchHelper.startDrag(viewHolder);
    }

    /**
     * Shows Play and Delete for the tapped row. The listener gets the labels, the item, the list
     * and the position, so it can act on that row.
     */
    public void showItemOptions(ArrayList<VideoItem> rowsList, int position) {
        CharSequence[] menuOptions = new CharSequence[]{"Play", "Delete"};
        final VideoItem item = rowsList.get(position);
        final ArrayList<VideoItem> itemsList = rowsList;
        final int itemPosition = position;
        AlertDialog.Builder menu = new AlertDialog.Builder(this);
        menu.setTitle("Select an option");
        menu.setItems(menuOptions, new MergeItemMenuListener(this, menuOptions, item, itemsList, itemPosition));
        menu.create().show();
    }
}
