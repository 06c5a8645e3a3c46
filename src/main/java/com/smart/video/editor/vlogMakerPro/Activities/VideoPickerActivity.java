/*
 * Home screen that picks a video and hands it to an editing screen. A video arrives from the
 * system picker, from the camera or, through a "savedraft" intent, from the caller.
 * onActivityResult accepts only mp4 results: it stores the uri in selectedUri, saves it as the
 * recent path and starts blurring its thumbnail for the background. dispatchAction runs a feature
 * for an action code after checking storage and camera permissions. When permissions are missing
 * it requests them, and onRequestPermissionsResult resumes the feature under the same code.
 * selectedUri, player and extractorsFactory are shared state, and onCreate builds the player
 * before applyStatus can call preparePlayer.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.smart.video.editor.vlogMakerPro.Utils.ActionCodes;
import com.smart.video.editor.vlogMakerPro.Utils.AdHelper;
import com.smart.video.editor.vlogMakerPro.Utils.BlurBitmapCache;
import com.smart.video.editor.vlogMakerPro.Utils.MediaInfoUtils;
import com.smart.video.editor.vlogMakerPro.Utils.VideoThumbnailLoader;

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
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.infinity.video.editor.vlogMakerPro.R;

import de.hdodenhof.circleimageview.CircleImageView;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import org.apache.commons.io.FilenameUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoPickerActivity extends AppCompatActivity {
    /**
     * Labels for the join dialog; the chosen index goes to PickerOptionListener.
     */
    String[] joinOptions = new String[]{"Side By Side Joining", "End to End Joining"};
    /**
     * Created and first loaded in initPlayerAndAds; the STICKERS action shows it when loaded and
     * otherwise requests a new one.
     */
    InterstitialAd interstitialAd;
    /**
     * The video passed on as the "uri" extra by the editing launches; set by onActivityResult or a
     * "savedraft" intent. While it is null, onResume does not rebuild the player.
     */
    Uri selectedUri;
    /**
     * Replaced together with player in onResume; preparePlayer reads both.
     */
    ExtractorsFactory extractorsFactory;
    SimpleExoPlayer player;
    /**
     * Set when a picked or captured video arrives, so the onResume that follows the result skips
     * rebuilding the player; onResume clears it again.
     */
    boolean videoPicked = false;

    /**
     * Every view field below is filled by VideoPickerActivity_ViewBinding during ButterKnife.bind
     * in onCreate, and none may be touched before that call.
     */
    ProgressBar progressBar;
    ImageView captureNewVideo;
    ImageView imageViewBlurredImg;
    CircleImageView recentImgView;
    ImageView imageViewLogo;
    CardView trimVideoCard;
    CardView cropVideoCard;
    CardView addAudioCard;
    CardView speedCard;
    CardView stickersCard;
    CardView convertCard;
    CardView galleryCard;
    PlayerView simpleExoPlayerView;
    CardView addVideoCard;
    CardView reverseCard;
    CoordinatorLayout coordinatorLayout;
    LinearLayout linearLayoutPickGallery;
    LinearLayout linearLayoutCaptureCamera;
    LinearLayout linearLayoutRecent;
    LinearLayout linearLayoutCardViewItems;
    BlurView blurView;
    AdView adView;

    // Requests any missing permissions first; otherwise runs the action for the given code.
    final void dispatchAction(int actionCode) {
        String[] permissionList;
        int writeStorage = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        int readStorage = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
        int camera = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA");
        List<String> listPermissionsNeeded = new ArrayList<>();
        listPermissionsNeeded.clear();
        // Any result other than granted adds the permission to the request list.
        if (writeStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        if (readStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        if (camera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add("android.permission.CAMERA");
        }
        // An empty list becomes null, so the check below treats "nothing missing" as null rather
        // than as a zero-length array.
        if (!listPermissionsNeeded.isEmpty()) {
            permissionList = listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]);
        } else {
            permissionList = null;
        }
        // All three permissions are held, so the action runs now. TRIM, ADD_AUDIO, CROP, SPEED,
        // CONVERT, GALLERY and REVERSE call a() on the player first; JOIN, STICKERS, PICK_VIDEO
        // and CAPTURE_VIDEO do not.
        if (permissionList == null || permissionList.length <= 0) {
            if (actionCode == ActionCodes.TRIM) {
                this.player.a();
                Intent trimIntent = new Intent(this, TrimActivity.class);
                trimIntent.putExtra("uri", selectedUri.toString());
                startActivity(trimIntent);
            } else if (actionCode == ActionCodes.ADD_AUDIO) {
                this.player.a();
                Intent scoreIntent = new Intent(this, BgMusicActivity.class);
                scoreIntent.putExtra("uri", selectedUri.toString());
                scoreIntent.putExtra("fromHomeScreen", true);
                startActivity(scoreIntent);
            } else if (actionCode == ActionCodes.CROP) {
                this.player.a();
                // Output goes to a VEditor folder at the root of external storage, created as a
                // single level if absent.
                File filesDir = new File(Environment.getExternalStorageDirectory() + "/VEditor");
                if (!filesDir.exists()) {
                    filesDir.mkdir();
                }
                // Whole seconds name the output file, for example 1700000000123 ms gives
                // croppedvid1700000000.mp4.
                String timestamp = Long.valueOf(System.currentTimeMillis() / 1000).toString();
                File tempFile = new File(filesDir, "croppedvid" + timestamp + ".mp4");
                // The crop screen receives a plain path resolved from selectedUri. Its result
                // returns under code 3400, which onActivityResult only puts through the mp4
                // extension check, showing the unsupported-format toast if that fails.
                String filePath = getFilePathFromUri(getApplicationContext(), selectedUri);
                Intent cropVideoIntent = CropActivityNew.createIntent(this, filePath, tempFile.getAbsolutePath());
                startActivityForResult(cropVideoIntent, 3400);
            } else if (actionCode == ActionCodes.JOIN) {
                showJoinDialog();
            } else if (actionCode == ActionCodes.SPEED) {
                this.player.a();
                Intent speedIntent = new Intent(this, SpeedActivity.class);
                speedIntent.putExtra("uri", selectedUri.toString());
                startActivity(speedIntent);
            } else if (actionCode == ActionCodes.STICKERS) {
                // A ready interstitial is shown and AdClosedListener attached. Otherwise a new ad
                // is requested and StickersActivity opens at once with the uri.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdClosedListener(this));
                } else {
                    AdRequest adRequest = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, AdHelper.getNetworkExtras(VideoPickerActivity.this))
                            .build();
                    interstitialAd.loadAd(adRequest);
                    Intent stickerIntent = new Intent(this, StickersActivity.class);
                    stickerIntent.putExtra("uri", selectedUri.toString());
                    startActivity(stickerIntent);
                }
            } else if (actionCode == ActionCodes.CONVERT) {
                this.player.a();
                Intent conversionIntent = new Intent(this, ConversionActivity.class);
                conversionIntent.putExtra("uri", selectedUri.toString());
                startActivity(conversionIntent);
            } else if (actionCode == ActionCodes.GALLERY) {
                this.player.a();
                Intent galleryIntent = new Intent(this, GalleryActivity.class);
                // This is the only launch here that adds FLAG_ACTIVITY_NEW_TASK, and it carries no
                // uri extra.
                galleryIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(galleryIntent);
            } else if (actionCode == ActionCodes.REVERSE) {
                this.player.a();
                Intent reverseIntent = new Intent(this, ReverseActivity.class);
                reverseIntent.putExtra("uri", selectedUri.toString());
                startActivity(reverseIntent);
            } else if (actionCode == ActionCodes.PICK_VIDEO) {
                openGallery();
            } else if (actionCode == ActionCodes.CAPTURE_VIDEO) {
                startVideoCapture();
            }
        } else if (actionCode == 0) {
            ActivityCompat.requestPermissions(this, permissionList, 100);
        } else {
            if (actionCode == ActionCodes.TRIM) {
                ActivityCompat.requestPermissions(this, permissionList, ActionCodes.TRIM);
            } else if (actionCode == ActionCodes.ADD_AUDIO) {
                ActivityCompat.requestPermissions(this, permissionList, ActionCodes.ADD_AUDIO);
            } else if (actionCode == ActionCodes.CROP) {
                ActivityCompat.requestPermissions(this, permissionList, ActionCodes.CROP);
            } else if (actionCode == ActionCodes.JOIN) {
                ActivityCompat.requestPermissions(this, permissionList, ActionCodes.JOIN);
            } else if (actionCode == ActionCodes.SPEED) {
                ActivityCompat.requestPermissions(this, permissionList, ActionCodes.SPEED);
            } else if (actionCode == ActionCodes.STICKERS) {
                ActivityCompat.requestPermissions(this, permissionList, ActionCodes.STICKERS);
            } else if (actionCode == ActionCodes.CONVERT) {
                ActivityCompat.requestPermissions(this, permissionList, ActionCodes.CONVERT);
            } else if (actionCode == ActionCodes.GALLERY) {
                ActivityCompat.requestPermissions(this, permissionList, ActionCodes.GALLERY);
            } else if (actionCode == ActionCodes.REVERSE) {
                ActivityCompat.requestPermissions(this, permissionList, ActionCodes.REVERSE);
            } else if (actionCode == ActionCodes.PICK_VIDEO) {
                openGallery();
            } else if (actionCode == ActionCodes.CAPTURE_VIDEO) {
                startVideoCapture();
            }
        }
    }

    /**
     * Hands the blur view the content root, the window background, a RenderScriptBlur and 10.0f
     * through its chained calls. Runs whenever applyStatus shows the picker rather than the
     * player.
     */
    private void setupBlur() {
        View decorView = getWindow().getDecorView();
        ViewGroup rootView = decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();
        this.blurView.a(rootView).a(windowBackground).a(new RenderScriptBlur(this)).a(10.0f).b(true);
    }

    /**
     * Reads the optional "status" extra. "savedraft" opens the given uri straight in the player
     * view, and "clear" or a missing extra shows the picker with its blur. Any other value leaves
     * the layout untouched and sets up no blur.
     */
    private void applyStatus() {
        Intent receivedIntent = getIntent();
        if (receivedIntent.hasExtra("status")) {
            String status = receivedIntent.getStringExtra("status");
            if (status.equals("savedraft")) {
                // Must be set before preparePlayer below, which builds its source from
                // selectedUri.
                this.selectedUri = Uri.parse(receivedIntent.getStringExtra("uri"));
                this.coordinatorLayout.setVisibility(View.GONE);
                this.blurView.setVisibility(View.GONE);
                this.imageViewLogo.setVisibility(View.GONE);
                this.simpleExoPlayerView.setVisibility(View.VISIBLE);
                // A null cached bitmap leaves the current background image in place.
                Bitmap blurred = BlurBitmapCache.getInstance().getBitmap();
                if (blurred != null) {
                    this.imageViewBlurredImg.setImageBitmap(blurred);
                }
                preparePlayer();
            } else if (status.equals("clear")) {
                this.coordinatorLayout.setVisibility(View.VISIBLE);
                this.blurView.setVisibility(View.VISIBLE);
                this.imageViewLogo.setVisibility(View.VISIBLE);
                this.simpleExoPlayerView.setVisibility(View.GONE);
                setupBlur();
            }
        } else {
            setupBlur();
        }
    }

    /**
     * Creates the interstitial and starts its first load. It then builds the player and extractor
     * factory that preparePlayer uses until onResume replaces them, so this must run before
     * anything calls preparePlayer or touches player.
     */
    private void initPlayerAndAds() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getApplicationContext().getResources().getString(R.string.interstitial_id));
        AdRequest interstitialRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, AdHelper.getNetworkExtras(VideoPickerActivity.this))
                .build();
        interstitialAd.loadAd(interstitialRequest);
        // The card row starts non-clickable; preparePlayer sets the same value again.
        this.linearLayoutCardViewItems.setClickable(false);
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        this.player = ExoPlayerFactory.newSimpleInstance(this,
                new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(bandwidthMeter)));
        this.extractorsFactory = new DefaultExtractorsFactory();
    }

    /**
     * The camera's result returns under code 700 and is handled exactly like a gallery pick in
     * onActivityResult.
     */
    private void startVideoCapture() {
        Intent captureIntent = new Intent("android.media.action.VIDEO_CAPTURE");
        startActivityForResult(captureIntent, 700);
    }

    private void showJoinDialog() {
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this);
        dialogBuilder.title("Select");
        dialogBuilder.items(this.joinOptions);
        dialogBuilder.itemsCallbackSingleChoice(-1, new PickerOptionListener(this));
        dialogBuilder.positiveText("Choose");
        dialogBuilder.positiveColor(getApplicationContext().getResources().getColor(R.color.colorPrimary));
        dialogBuilder.backgroundColor(getApplicationContext().getResources().getColor(R.color.progressscreen));
        dialogBuilder.show();
    }

    /**
     * Requests an mp4 from the media store video collection under code 1400. The mime type is only
     * a request; onActivityResult still refuses other extensions.
     */
    private void openGallery() {
        String[] mimeTypes = new String[]{"video/mp4"};
        try {
            Intent getAction = new Intent("android.intent.action.PICK", MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            getAction.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
            startActivityForResult(getAction, 1400);
        } catch (ActivityNotFoundException exception) {
            exception.printStackTrace();
            // With no app answering PICK, a toast is shown and a GET_CONTENT chooser is used
            // instead, with the same type and request code, so the result path is unchanged.
            Toast.makeText(getApplicationContext(), "Default gallery is not found", Toast.LENGTH_LONG).show();
            Intent intent = new Intent();
            intent.setType("video/mp4");
            intent.setAction("android.intent.action.GET_CONTENT");
            startActivityForResult(intent, 1400);
        }
    }

    /**
     * Builds a media source for selectedUri from the current extractorsFactory, attaches the
     * current player to the view and loads the source. Exceptions are printed and swallowed, so
     * callers get no sign that loading failed.
     */
    final void preparePlayer() {
        try {
            String userAgent = Util.getUserAgent(this, "VEditor");
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, userAgent);
            ExtractorMediaSource mediaSource = new ExtractorMediaSource(this.selectedUri, dataSourceFactory, this.extractorsFactory, null, null);
            this.simpleExoPlayerView.setPlayer(this.player);
            this.player.prepare(mediaSource);
            this.player.b(false);
            this.linearLayoutCardViewItems.setClickable(false);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * With no saved path or no thumbnail, the round view keeps whatever image it already had.
     */
    private void loadRecentThumbnail() {
        Bitmap thumbBitmap = getRecentBitmap();
        if (thumbBitmap != null) {
            this.recentImgView.setImageBitmap(thumbBitmap);
        }
    }

    /**
     * Scales to exactly 400 by 400 without filtering, so a 1280x720 frame is stretched into a
     * square. Returns null when no path is saved or the loader returns nothing.
     */
    public Bitmap getRecentBitmap() {
        Uri videoUri = getRecentUri();
        if (videoUri != null) {
            Bitmap rawThumb = VideoThumbnailLoader.loadThumbnail(this, videoUri);
            if (rawThumb != null) {
                return Bitmap.createScaledBitmap(rawThumb, 400, 400, false);
            }
        }
        return null;
    }

    /**
     * Reads what saveRecentPath stored under "video" in the private "path" preferences; an unset
     * or empty value gives null.
     */
    public Uri getRecentUri() {
        String videoPath = getSharedPreferences("path", MODE_PRIVATE).getString("video", "");
        if (videoPath.equals("")) {
            return null;
        }
        return Uri.parse(videoPath);
    }

    /**
     * Gives each control a listener holding this activity. BlurredBitmapCallback is built around
     * the recent-video row's listener and reaches this activity through it to set the background
     * and call preparePlayer.
     */
    public void setClickListeners() {
        this.linearLayoutPickGallery.setOnClickListener(new PickVideoClickListener(this));
        this.captureNewVideo.setOnClickListener(new PickerFirstClickListener(this));
        this.linearLayoutCaptureCamera.setOnClickListener(new PickerSecondClickListener(this));
        this.linearLayoutRecent.setOnClickListener(new VideoPickerRecentVideoListener(this));
        this.addVideoCard.setOnClickListener(new VideoPickerJoinListener(this));
        this.trimVideoCard.setOnClickListener(new VideoPickerTrimListener(this));
        this.galleryCard.setOnClickListener(new VideoPickerGalleryListener(this));
        this.cropVideoCard.setOnClickListener(new VideoPickerCropListener(this));
        this.addAudioCard.setOnClickListener(new VideoPickerMusicListener(this));
        this.reverseCard.setOnClickListener(new VideoPickerReverseListener(this));
        this.speedCard.setOnClickListener(new VideoPickerOptionOneListener(this));
        this.stickersCard.setOnClickListener(new VideoPickerOptionTwoListener(this));
        this.convertCard.setOnClickListener(new VideoPickerOptionThreeListener(this));
    }

    /**
     * Stores selectedUri as text so getRecentUri can rebuild it on a later launch; selectedUri
     * must already be set. The editor's apply writes in the background.
     */
    public void saveRecentPath() {
        getSharedPreferences("path", MODE_PRIVATE)
                .edit().putString("video", this.selectedUri.toString()).apply();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
        super.onActivityResult(requestCode, resultCode, dataIntent);
        // Cancelled or empty results are ignored silently.
        if (resultCode == RESULT_OK && dataIntent != null) {
            // The extension comes from the media store "_data" path; a uri that resolves to none
            // gives "" and is refused below.
            String extension = FilenameUtils.getExtension(getFilePathFromUri(this, dataIntent.getData()));
            // Every request code meets this check, so a non-mp4 crop result (3400) also ends in
            // the toast below.
            if (extension.equals("mp4")) {
                // Only gallery (1400) and camera (700) results load a new video; any other mp4
                // result is dropped without a message.
                if (requestCode == 1400 || requestCode == 700) {
                    if (this.player.G()) {
                        this.player.b(false);
                    }
                    this.progressBar.setVisibility(View.VISIBLE);
                    // Android delivers this result before onResume, so the flag makes the coming
                    // resume skip rebuilding the player.
                    this.videoPicked = true;
                    this.selectedUri = dataIntent.getData();
                    this.coordinatorLayout.setVisibility(View.GONE);
                    this.blurView.setVisibility(View.GONE);
                    this.imageViewLogo.setVisibility(View.GONE);
                    this.simpleExoPlayerView.setVisibility(View.VISIBLE);
                    // Must follow the assignment above, since it saves selectedUri.
                    saveRecentPath();
                    // The thumbnail feeds the blur; with none, the spinner is hidden at once and
                    // no blur callback is started.
                    Bitmap bitmap = VideoThumbnailLoader.loadThumbnail(this, selectedUri);
                    BlurBitmapCache cache = BlurBitmapCache.getInstance();
                    if (bitmap != null) {
                        d.a.a.b_2.b_3 builder = d.a.a.b_2.a(VideoPickerActivity.this);
                        builder.a(90);
                        builder.a(new BlurredImageCallback(this, cache));
                        builder.a(bitmap).a(this.imageViewBlurredImg);
                    } else {
                        this.progressBar.setVisibility(View.GONE);
                    }
                }
                // Returning here keeps the unsupported-format toast from showing for any mp4
                // result.
                return;
            }
            Toast.makeText(getApplicationContext(), "File format is not supported", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly. Exiting is left to ExitDialogListener behind Yes,
        // and setCancelable(false) stops the back key or an outside touch from dismissing the
        // dialog.
        AlertDialog.Builder exitBuilder = new AlertDialog.Builder(this);
        exitBuilder.setMessage("Are you sure you want to exit?");
        exitBuilder.setCancelable(false);
        exitBuilder.setPositiveButton("Yes", new ExitDialogListener(this));
        exitBuilder.setNegativeButton("No", new CancelDialogListener2(this));
        AlertDialog exitAlert = exitBuilder.create();
        exitAlert.show();
    }

    /**
     * Order matters. bind fills the view fields used by each later step, initPlayerAndAds creates
     * the player before applyStatus may call preparePlayer, and dispatchAction(0) only asks for
     * permissions.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_picker);
        ButterKnife.bind(this);
        // The ads SDK and AdHelper are initialised before any interstitial or banner request below
        // is built.
        MobileAds.initialize(this, getApplicationContext().getResources().getString(R.string.admob_app_id));
        AdHelper.initialize(this);
        initPlayerAndAds();
        AdRequest bannerRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, AdHelper.getNetworkExtras(this))
                .build();
        this.adView.loadAd(bannerRequest);
        loadRecentThumbnail();
        dispatchAction(0);
        applyStatus();
        setClickListeners();
    }

    @Override
    protected void onPause() {
        if (this.player != null) {
            this.player.b(false);
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Intent nextIntent;
        // Code 800 only reports the outcome in a toast and starts nothing.
        if (requestCode == 800) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permissions granted", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "Permissions denied", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == ActionCodes.TRIM) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.player.a();
                nextIntent = new Intent(this, TrimActivity.class);
                nextIntent.putExtra("uri", this.selectedUri.toString());
                startActivity(nextIntent);
            } else {
                Toast.makeText(this, "Permissions denied", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == ActionCodes.ADD_AUDIO) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.player.a();
                nextIntent = new Intent(this, BgMusicActivity.class);
                nextIntent.putExtra("uri", this.selectedUri.toString());
                nextIntent.putExtra("fromHomeScreen", true);
                startActivity(nextIntent);
            } else {
                Toast.makeText(this, "Permissions denied", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == ActionCodes.CROP) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.player.a();
                File filesDir = new File(Environment.getExternalStorageDirectory() + "/VEditor");
                if (!filesDir.exists()) {
                    filesDir.mkdir();
                }
                String timestamp = Long.valueOf(System.currentTimeMillis() / 1000).toString();
                startActivityForResult(CropActivityNew.createIntent(this, getFilePathFromUri(getApplicationContext(), this.selectedUri), new File(filesDir, "croppedvid" + timestamp + ".mp4").getAbsolutePath()), 3400);
            } else {
                Toast.makeText(this, "Permissions denied", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == ActionCodes.JOIN) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permissions granted", Toast.LENGTH_LONG).show();
                showJoinDialog();
            } else {
                Toast.makeText(this, "Permissions denied", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == ActionCodes.SPEED) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.player.a();
                nextIntent = new Intent(this, SpeedActivity.class);
                nextIntent.putExtra("uri", this.selectedUri.toString());
                startActivity(nextIntent);
            } else {
                Toast.makeText(this, "Permissions denied", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == ActionCodes.STICKERS) {
            // Unlike the direct STICKERS launch, no interstitial is involved after a grant.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                nextIntent = new Intent(this, StickersActivity.class);
                nextIntent.putExtra("uri", this.selectedUri.toString());
                startActivity(nextIntent);
            } else {
                Toast.makeText(this, "Permissions denied", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == ActionCodes.CONVERT) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.player.a();
                nextIntent = new Intent(this, ConversionActivity.class);
                nextIntent.putExtra("uri", this.selectedUri.toString());
                startActivity(nextIntent);
            } else {
                Toast.makeText(this, "Permissions denied", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == ActionCodes.GALLERY) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.player.a();
                nextIntent = new Intent(this, GalleryActivity.class);
                nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(nextIntent);
            } else {
                Toast.makeText(this, "Permissions denied", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == ActionCodes.REVERSE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.player.a();
                nextIntent = new Intent(this, ReverseActivity.class);
                nextIntent.putExtra("uri", this.selectedUri.toString());
                startActivity(nextIntent);
            } else {
                Toast.makeText(this, "Permissions denied", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips when no video is loaded, and once right after a pick. Clearing the flag here means
        // the next resume rebuilds.
        if (this.selectedUri == null || this.videoPicked) {
            this.videoPicked = false;
            return;
        }
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // A new player replaces the field; the previous instance is released first.
        this.player.a();
        this.player = ExoPlayerFactory.newSimpleInstance(this,
                new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(bandwidthMeter)));
        // Both the player and the extractor factory are recreated before preparePlayer reloads
        // selectedUri into the new instance.
        this.extractorsFactory = new DefaultExtractorsFactory();
        preparePlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Acts on the current player field, which onResume may have replaced.
        this.player.a();
    }

    /**
     * The "_data" path of the uri; "" for a null cursor, an empty result or a uri without that
     * column.
     */
    public String getFilePathFromUri(Context context, Uri uri) {
        return MediaInfoUtils.getPath(context, uri);
    }
}
