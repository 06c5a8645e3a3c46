/*
 * Shows a two-column grid of videos whose file paths contain the app's VEditor folder, newest
 * first, along with a banner ad. onCreate binds the views through ButterKnife, loads the ad and
 * sets up the grid. It then calls loadVideos, which queries the media store, fills videoItems and
 * attaches an AdapterGridSingleLine. showPopupMenu opens the menu for one item and passes the list
 * and the position to GalleryMenuItemClickListener.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.infinity.video.editor.vlogMakerPro.R;
import com.smart.video.editor.vlogMakerPro.Adapters.AdapterGridSingleLine;
import com.smart.video.editor.vlogMakerPro.Models.VideoItem;
import com.smart.video.editor.vlogMakerPro.Utils.AdHelper;
import app.ui.density.DensityUtils;
import com.smart.video.editor.vlogMakerPro.Utils.Decorations.GridSpacingItemDecoration;

import java.io.File;
import java.util.ArrayList;

public class GalleryActivity extends AppCompatActivity {

    AdView adView;
    ImageView imageViewBack;
    AdapterGridSingleLine gridAdapter;
    /**
     * loadVideos only appends to this list and never clears it first.
     */
    ArrayList<VideoItem> videoItems = new ArrayList<>();
    RecyclerView recyclerView;

    public void loadVideos() {
        Cursor cursor;
        Uri externalContentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{"_data", "bucket_display_name", "_id", "_data"};
        String absolutePath = new File(Environment.getExternalStorageDirectory() + "/VEditor").getAbsolutePath();
        ContentResolver contentResolver = getContentResolver();
        StringBuilder stringBuilder = new StringBuilder();
        // The LIKE pattern puts % on both sides of the folder path, so any row whose path contains
        // it matches, for example /storage/emulated/0/VEditor/clip.mp4 or a file in a subfolder of
        // VEditor.
        stringBuilder.append("%");
        stringBuilder.append(absolutePath);
        stringBuilder.append("%");
        // Rows come back sorted by datetaken in descending order, so the newest video is first in
        // the grid.
        cursor = contentResolver.query(externalContentUri, projection, "_data like?", new String[]{stringBuilder.toString()}, "datetaken DESC");
        int pathColumn = cursor.getColumnIndexOrThrow("_data");
        // Both lookups ask for _data, so the data value and the path set below hold the same
        // string.
        int dataColumn = cursor.getColumnIndexOrThrow("_data");
        while (cursor.moveToNext()) {
            String path = cursor.getString(pathColumn);
            String uri = Uri.fromFile(new File(path)).toString();
            // FilenameUtils.getName keeps only the last path segment, so
            // /storage/emulated/0/VEditor/clip.mp4 gives clip.mp4.
            String fileName = org.apache.commons.io.FilenameUtils.getName(path);
            VideoItem videoItem = new VideoItem();
            videoItem.setSelected(false);
            videoItem.setUri(uri);
            videoItem.setData(cursor.getString(dataColumn));
            videoItem.setPath(path);
            videoItem.setName(fileName);
            videoItems.add(videoItem);
        }
        cursor.close();
        // The adapter is created only after the loop, so the grid receives the complete list in
        // one step.
        gridAdapter = new AdapterGridSingleLine(this, videoItems);
        recyclerView.setAdapter(gridAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        ButterKnife.bind(this);
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, AdHelper.getNetworkExtras(this)).build();
        adView.loadAd(adRequest);

        // The spacing decoration is given the same column count, 2, as the layout manager, and 3dp
        // is converted to pixels for the current screen density.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtils.dpToPx(this, 3), true));
        // This tells the RecyclerView that its own size does not change with its contents, so
        // adapter updates do not trigger a full relayout.
        recyclerView.setHasFixedSize(true);
        this.imageViewBack.setOnClickListener(new GalleryBackButtonListener(this));

        // Any failure in the query or the loop is only printed, and the grid is then left without
        // an adapter.
        try {
            loadVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * i is the position of the tapped item in arrayList and view anchors the popup. The click
     * listener receives the list and the position so it can act on that item. Failures are only
     * printed.
     */
    public void showPopupMenu(final int i, final ArrayList<VideoItem> arrayList, final View view) {
        try {
            PopupMenu popupMenu = new PopupMenu(this, view);
            popupMenu.getMenuInflater().inflate(R.menu.menu, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(new GalleryMenuItemClickListener(this, arrayList, i));
            popupMenu.show();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

}
