/*
 * Screen for placing stickers over a video before export. onCreate binds the views, shows the
 * blurred backdrop from BlurBitmapCache, reads the video URI and pixel size, prepares an
 * ExoPlayer, and wires the StickerView, tab and button listeners. Stickers come from drawable
 * resources or from a picked image returned to onActivityResult, and the StickerView holds at most
 * five. ApplyStickersTask writes each placed sticker as a rotated PNG under the Stickers folder on
 * external storage, collects the paths in savedPaths, and then asks for an output name.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.ads.mediation.admob.AdMobAdapter;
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.infinity.video.editor.vlogMakerPro.R;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.ZoomIconEvent;
import com.smart.video.editor.vlogMakerPro.Models.StickerOverlay;
import com.smart.video.editor.vlogMakerPro.Utils.AdHelper;
import com.smart.video.editor.vlogMakerPro.Utils.BlurBitmapCache;
import com.smart.video.editor.vlogMakerPro.Utils.MediaInfoUtils;
import com.smart.video.editor.vlogMakerPro.Utils.StickerBitmapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StickersActivity extends AppCompatActivity {

    InterstitialAd interstitialAd;
    List<Sticker> stickers;
    SimpleExoPlayer player;
    ExtractorsFactory extractorsFactory;
    Uri videoUri;
    boolean faceIconsShown = false;
    boolean thumbIconsShown = false;
    boolean randomIconsShown = false;
    ArrayList<StickerOverlay> stickerItems = new ArrayList<>();
    /**
     * Absolute paths of the PNGs written by saveBitmap, in write order; each successful save
     * appends one.
     */
    ArrayList<String> savedPaths = new ArrayList<>();
    File savedFile;
    ImageView imageViewBack;
    ImageView imageViewSave;
    RecyclerView recyclerView;
    ImageView imageViewBlur;
    StickerView stickerView;
    TabLayout tabLayout;
    PlayerView simpleExoPlayerView;
    String filePath;
    /**
     * Pixel size of the video, read from its metadata in onCreate.
     */
    int videoWidth, videoHeight;
    static final String TAG = StickersActivity.class.getSimpleName();
    /**
     * Three fixed sets of drawable ids, each of a kind addStickerFromResource accepts.
     */
    int[] faceIcons = new int[]{R.drawable.facesa, R.drawable.facesb, R.drawable.facesc, R.drawable.facesd, R.drawable.facese, R.drawable.facesf, R.drawable.facesg, R.drawable.facesh, R.drawable.facesi, R.drawable.facesj, R.drawable.facesk, R.drawable.facesl, R.drawable.facesm, R.drawable.facesn, R.drawable.faceso, R.drawable.facesp, R.drawable.facesq, R.drawable.facesr, R.drawable.facess, R.drawable.facest, R.drawable.facesu, R.drawable.facesv, R.drawable.facesw, R.drawable.facesx, R.drawable.facesy, R.drawable.facesz, R.drawable.facesxx, R.drawable.facesyy, R.drawable.faceszz};
    int[] thumbIcons = new int[]{R.drawable.thumba, R.drawable.thumbb, R.drawable.thumbc, R.drawable.thumbd, R.drawable.thumbe, R.drawable.thumbf, R.drawable.thumbg, R.drawable.thumbh, R.drawable.thumbi, R.drawable.thumbj, R.drawable.thumbk, R.drawable.thumbl, R.drawable.thumbm, R.drawable.thumbn, R.drawable.thumbo, R.drawable.thumbp, R.drawable.thumbq, R.drawable.thumbr, R.drawable.thumbs, R.drawable.thumbt, R.drawable.thumbu, R.drawable.thumbv, R.drawable.thumbw, R.drawable.thumbx, R.drawable.thumby, R.drawable.thumbz, R.drawable.thumbzz}; //! thumbs
    int[] randomIcons = new int[]{R.drawable.randoma, R.drawable.randomb, R.drawable.randomc, R.drawable.randomd, R.drawable.randome, R.drawable.randomf, R.drawable.randomg, R.drawable.randomh, R.drawable.randomi, R.drawable.randomj, R.drawable.randomk, R.drawable.randoml, R.drawable.randomm, R.drawable.randomn, R.drawable.randomo, R.drawable.randomp, R.drawable.randomq, R.drawable.randomr, R.drawable.randoms, R.drawable.randomt, R.drawable.randomu, R.drawable.randomv, R.drawable.randomw, R.drawable.randomx, R.drawable.randomy, R.drawable.randomz, R.drawable.randomaa, R.drawable.randombb, R.drawable.randomcc, R.drawable.randomdd, R.drawable.randomee, R.drawable.randomff, R.drawable.randomgg, R.drawable.randomhh, R.drawable.randomii};


    /**
     * Asks for write access under request code 110 when either read or write storage access is
     * missing, and does nothing when both are granted. requestPermissions returns at once, so
     * onCreate carries on.
     */
    private void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 110);
        }
    }

    /**
     * Needs the 'uri' string extra; Uri.parse throws on null. This must run before the metadata
     * lookup in onCreate, which reads filePath.
     */
    private void loadVideoUri() {
        videoUri = Uri.parse(getIntent().getStringExtra("uri"));
        filePath = MediaInfoUtils.getPath(this, videoUri);
    }

    /**
     * Builds the player with an adaptive track selector fed by a new bandwidth meter, plus the
     * extractor factory. startPlayback needs both, so this must run first.
     */
    private void initPlayer() {
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter());
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        extractorsFactory = new DefaultExtractorsFactory();
    }

    /**
     * Prepares the player with the video at videoUri, read through a data source whose user agent
     * is built from 'VEditor', and attaches it to the player view. Any exception is printed and
     * swallowed, so onCreate continues.
     */
    private void startPlayback() {
        try {
            String userAgent = Util.getUserAgent(this, "VEditor");
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, userAgent);
            ExtractorMediaSource videoSource = new ExtractorMediaSource(videoUri, dataSourceFactory, extractorsFactory,
                    null, null);
            simpleExoPlayerView.setPlayer(player);
            player.prepare(videoSource);
            player.b(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the bitmap held by the shared BlurBitmapCache; when the cache is empty, the ImageView
     * keeps what the layout gave it.
     */
    private void loadBlurBackground() {
        Bitmap bmp = BlurBitmapCache.getInstance().getBitmap();
        if (bmp != null) {
            imageViewBlur.setImageBitmap(bmp);
        }
    }

    /**
     * Gives the StickerView two controls, one carrying a DeleteIconEvent and one a ZoomIconEvent,
     * then registers StickersStickerListener and the back and export button listeners.
     */
    private void setupStickerView() {
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp),
                0);
        deleteIcon.setIconEvent(new DeleteIconEvent());

        BitmapStickerIcon scaleIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp),
                3);
        scaleIcon.setIconEvent(new ZoomIconEvent());

        stickerView.setIcons(Arrays.asList(deleteIcon, scaleIcon));

        stickerView.a(true);
        stickerView.a(new StickersStickerListener(this));

        //click actions
        imageViewBack.setOnClickListener(new StickersBackButtonListener(this));
        imageViewSave.setOnClickListener(new StickersExportClickListener(this));
    }

    /**
     * Sets the selected-tab indicator to dark grey and lets StickersTabListener react to tab
     * changes.
     */
    private void setupTabLayout() {
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#3b3b3b"));
        tabLayout.addOnTabSelectedListener(new StickersTabListener(this));
    }

    /**
     * Caps the StickerView at five stickers. With 5 already placed, size() is 5, which is greater
     * than 4, so only a toast appears; with 4 placed, this drawable becomes the fifth.
     */
    public void addStickerFromResource(int resource) {
        if (stickerView.getStickers().size() > 4) {
            Toast.makeText(this, "You can only apply 5 stickers in this version", Toast.LENGTH_LONG).show();
        } else {
            Drawable drawable = ContextCompat.getDrawable(this, resource); //;add sticker frm drawable
            stickerView.a(new DrawableSticker(drawable));
        }
    }

     /**
      * Handles only request code 500. The returned data URI is opened through the ContentResolver,
      * decoded and added through addStickerDrawable, so the five-sticker cap applies. A cancelled
      * result or missing data does nothing, and an IOException is printed and dropped.
      */
     @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 500) {
            if (resultCode == RESULT_OK && data != null) {
                Uri selectedImageUri = data.getData();
                try {
                    InputStream stream = getContentResolver().openInputStream(selectedImageUri);
                    Bitmap bmp = BitmapFactory.decodeStream(stream);
                    stream.close();
                    // decodeStream returns null for content it cannot decode: no sticker is added.
                    if (bmp == null) {
                        return;
                    }
                    // Forces 150 x 150 without filtering, whatever the aspect ratio: a 600 x 300
                    // image shrinks 4x in width and 2x in height.
                    bmp = Bitmap.createScaledBitmap(bmp, 150, 150, false);
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), bmp);
                    addStickerDrawable(drawable);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        player.a();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also when the activity ends without back, e.g. when the system finishes it.
        player.a();
    }

    /**
     * Order matters. ButterKnife.bind fills the view fields every later step uses, loadVideoUri
     * sets filePath before the retriever reads it, and initPlayer must come before startPlayback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stickers);
        ButterKnife.bind(this);


        // The ad unit id comes from string resources, and the request carries AdHelper's network
        // extras for the AdMob adapter.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getApplicationContext().getResources()
                .getString(R.string.interstitial_id));
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, AdHelper.getNetworkExtras(this))
                .build();
        interstitialAd.loadAd(adRequest);


        // Eight-column grid that starts INVISIBLE; setHasFixedSize tells RecyclerView that its own
        // size does not change with adapter contents.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 8));
        recyclerView.setHasFixedSize(true);
        recyclerView.setVisibility(View.INVISIBLE);
        setupTabLayout();
        loadBlurBackground();
        loadVideoUri();

        // extractMetadata returns null when a key is absent, and Integer.valueOf then throws
        // NumberFormatException. MediaInfoUtils.release is given the retriever once both values
        // are read.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(filePath);
        videoWidth = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        videoHeight = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        MediaInfoUtils.release(retriever);

        initPlayer();
        startPlayback();
        setupStickerView();
        requestStoragePermission();
    }

    /**
     * Repeats the player.b(false) call that ends startPlayback each time the screen leaves the
     * foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        player.b(false);
    }

    /**
     * Saves every sticker in list order through saveRotatedBitmap and names the i-th one 'img' +
     * i, so two stickers give img0.png and img1.png. ApplyStickersTask calls this on its
     * background thread.
     */
    private void saveStickerImages(List<Sticker> stickers) {

        for (int i = 0; i < stickers.size(); i++) {
            Sticker sticker = stickers.get(i);
            saveRotatedBitmap(StickerBitmapUtils.toBitmap(sticker.e()), sticker.b(), "img" + i);
        }

    }
    /**
     * A null bitmap is skipped silently. Otherwise the bitmap is copied at its own size with
     * filtering, then the copy is rotated by angle degrees. createBitmap enlarges the output to
     * hold the rotated bounds, so 100 x 50 at 90 degrees comes out 50 x 100.
     */
    private void saveRotatedBitmap(Bitmap bitmap, float angle, String name) {
        if (bitmap != null) {
            Matrix m = new Matrix();
            m.postRotate(angle);

            Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
            bitmap2 = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(), bitmap2.getHeight(), m, true);
            if (bitmap2 != null) {
                saveBitmap(bitmap2, name);
            }
        }
    }

    /**
     * Creates the Stickers folder if needed, writes name.png there and records its absolute path.
     * An existing file of that name is overwritten, because createNewFile then returns false and
     * FileOutputStream truncates. On any exception this logs, adds no path and returns false.
     */
    public boolean saveBitmap(Bitmap bitmap, String name) {
        File directory = new File(Environment.getExternalStorageDirectory() + "/Stickers/");

        try {
            if (!directory.exists()) {
                directory.mkdirs();
            }

            savedFile = new File(directory, name + ".png");
            savedFile.createNewFile();
            try (FileOutputStream fos = new FileOutputStream(savedFile)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            }

            savedPaths.add(savedFile.getAbsolutePath());

            return true;
        } catch (Exception e) {
            // getMessage can be null, which Log.e does not accept.
            Log.e("saveToExternalStorage()", String.valueOf(e.getMessage()));
            return false;
        }
    }

    /**
     * Same five-sticker cap as addStickerFromResource, but takes a ready Drawable, as
     * onActivityResult supplies, and toasts on the application context.
     */
    public void addStickerDrawable(Drawable drawable) {
        if (stickerView.getStickers().size() > 4) {
            Toast.makeText(getApplicationContext(), "You can only apply 5 stickers in this version", Toast.LENGTH_LONG).show();
        } else {
            stickerView.a(new DrawableSticker(drawable));
        }
    }

    /**
     * Saves the given stickers on a background thread behind a modal progress dialog. Then, on the
     * UI thread, it asks for a video name and hands the answer to ExportDialogClickListener. Every
     * run adds to the activity's shared savedPaths list.
     */
    public class ApplyStickersTask extends AsyncTask<Void, Void, Void> {

        ProgressDialog progressDialog = new ProgressDialog(StickersActivity.this);

        public List<Sticker> stickers;
        final StickersActivity owner = StickersActivity.this;

        public ApplyStickersTask(List<Sticker> stickerLists) {
            this.stickers = stickerLists;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            saveStickerImages(stickers);
            return null;
        }

        @Override
        protected void onPreExecute() {
            // Not cancelable, so back cannot dismiss it while the files are written.
            progressDialog.setMessage("Applying stickers. Please wait!!!");
            progressDialog.setCancelable(false);
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Whole seconds since the epoch: 5,000,999 ms gives '5000', so the field reads
            // stickers_5000. The same time string goes to ExportDialogClickListener.
            String time = Long.valueOf(System.currentTimeMillis() / 1000).toString();

            AlertDialog.Builder alert = new AlertDialog.Builder(StickersActivity.this);
            LinearLayout linearLayout = new LinearLayout(StickersActivity.this);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            lp.setMargins(50, 0, 50,100);

            final EditText editText = new EditText(StickersActivity.this);
            editText.setLayoutParams(lp);
            editText.setGravity(Gravity.TOP | Gravity.START);
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            editText.setLines(1);
            editText.setMaxLines(1);
            editText.setText("stickers_" + time);
            linearLayout.addView(editText, lp);
            alert.setMessage("Set video name");
            alert.setTitle("Enter Video name");
            alert.setView(linearLayout);
            alert.setNegativeButton("cancel", new CancelDialogListener3(this));

            alert.setPositiveButton("Submit", new ExportDialogClickListener(this, editText, time));
            alert.show();
        }
    }
}
