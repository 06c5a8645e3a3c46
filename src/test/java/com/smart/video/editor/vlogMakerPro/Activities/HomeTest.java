/*
 * Drives the home screen under Robolectric through the test helpers Clips and Device. A clip is
 * generated and answered to a pick or a capture, and Device.pump lets the result arrive before the
 * views and player are checked. Each test starts from Clips.home or Clips.pick. assertPreview is
 * the shared check that the landing views are hidden and the player holds the chosen uri. Screen
 * starts are mostly caught as intents on the application shadow, whose queue is cleared between
 * checks. BlurBitmapCache is reached through getInstance and outlives a single screen, so one test
 * empties it to make the next start rebuild it.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.smart.video.editor.vlogMakerPro.Clips;
import com.smart.video.editor.vlogMakerPro.Utils.BlurBitmapCache;

import device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The home screen: pick, capture and recent video, preview, permissions, the cards. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void pickPreviewsTheVideoAndEveryCardOpensItsScreenWithTheUri() {
        // A 320x240, 2 second clip with no sound; the picked file must come back out of the uri as
        // the same path.
        File clip = Clips.video("clip", 320, 240, 2, false);
        VideoPickerActivity home = Clips.pick(clip);
        Uri uri = home.selectedUri;
        assertEquals(clip.getPath(), home.getFilePathFromUri(home, uri));
        assertPreview(home, uri);
        Bitmap blurred = BlurBitmapCache.getInstance().getBitmap();
        // The blurred backdrop is the very bitmap held in the cache, not a copy, and it is
        // narrower than the 320-pixel clip.
        assertSame(blurred, ((BitmapDrawable) home.imageViewBlurredImg.getDrawable()).getBitmap());
        assertTrue(blurred.getWidth() < 320);
        // A pick also becomes the recent video.
        assertEquals(uri, home.getRecentUri());

        // each card starts its screen with the uri (caught before the screen opens)
        Object[][] cards = {{home.trimVideoCard, TrimActivity.class}, {home.addAudioCard, BgMusicActivity.class},
                {home.speedCard, SpeedActivity.class}, {home.stickersCard, StickersActivity.class},
                {home.convertCard, ConversionActivity.class}, {home.reverseCard, ReverseActivity.class},
                {home.galleryCard, GalleryActivity.class}, {home.cropVideoCard, CropActivityNew.class},
                {home.addVideoCard, SideBySideActivity.class}, {home.addVideoCard, MergeActivity.class}};
        // The last two rows both tap the Add Video card, so index 8 selects dialog option 0 (side
        // by side) and index 9 selects option 1 (merge), via i - 8.
        for (int i = 0; i < cards.length; i++) {
            ((View) cards[i][0]).performClick();
            if (cards[i][0] == home.addVideoCard) {
                MaterialDialog join = (MaterialDialog) ShadowDialog.getLatestDialog();
                join.setSelectedIndex(i - 8);
                join.getActionButton(DialogAction.POSITIVE).performClick();
            }
            // getNextStartedActivity pops the intent, so every iteration inspects only the start
            // caused by its own click.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(((Class<?>) cards[i][1]).getName(), started.getComponent().getClassName());
            // Crop is started for a result with request code 3400 and is given the file path
            // rather than the uri; the gallery is given neither.
            if (cards[i][0] == home.cropVideoCard) {
                assertEquals(3400, shadowOf(home).getNextStartedActivityForResult().requestCode);
                assertEquals(clip.getPath(), started.getStringExtra(CropActivityNew.EXTRA_INPUT_PATH));
            } else if (cards[i][0] != home.galleryCard) {
                assertEquals(uri.toString(), started.getStringExtra("uri"));
            }
            // Leftover started activities are dropped so the next card's intent is not confused
            // with this one.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        }
        // and one of them for real
        ReverseActivity reverse = Clips.open(home.reverseCard, ReverseActivity.class);
        // The real screen reads the same uri string back from its intent.
        assertEquals(uri.toString(), reverse.uriString);
    }

    @Test
    public void refusesANonMp4AndAMissingRecentVideo() throws Exception {
        VideoPickerActivity home = Clips.home();
        // Before any pick there is no recent video, so the recent row only toasts.
        home.linearLayoutRecent.performClick();
        assertEquals("No recent video found", ShadowToast.getTextOfLatestToast());

        // The .mov has the same bytes as the generated mp4, so its name is the only difference and
        // the refusal cannot come from unreadable content.
        File mov = new File(Clips.video("clip", 320, 240, 2, false).getPath().replace(".mp4", ".mov"));
        Files.copy(new File(mov.getPath().replace(".mov", ".mp4")).toPath(), mov.toPath());
        Device.willPick(mov);
        home.linearLayoutPickGallery.performClick();
        Device.pump();
        assertEquals("File format is not supported", ShadowToast.getTextOfLatestToast());
        // A refused pick leaves the player hidden and records no recent video.
        assertEquals(View.GONE, home.simpleExoPlayerView.getVisibility());
        assertNull(home.getRecentUri());

        // A media uri whose row is gone, and a provider's uri with no file path: refused alike.
        Uri gone = Device.willPick(mov);
        home.getContentResolver().delete(gone, null, null);
        ShadowToast.reset();
        home.linearLayoutPickGallery.performClick();
        Device.pump();
        assertEquals("File format is not supported", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // A result for request 1400 with resultCode -1 (RESULT_OK) carrying a FileProvider uri for
        // the valid mp4 is refused the same way.
        home.onActivityResult(1400, -1, new Intent().setData(FileProvider.getUriForFile(home,
                "com.infinity.video.editor.vlogMakerPro.provider", new File(mov.getPath().replace(".mov", ".mp4")))));
        assertEquals("File format is not supported", ShadowToast.getTextOfLatestToast());
        assertNull(home.getRecentUri());

        // The original mp4 is accepted and remembered.
        File clip = new File(mov.getPath().replace(".mov", ".mp4"));
        Device.willPick(clip);
        home.linearLayoutPickGallery.performClick();
        Device.pump();
        assertNotNull(home.getRecentUri());
        // Once the file behind the recent entry is deleted, the recent row refuses it.
        assertTrue(clip.delete());
        ShadowToast.reset();
        home.linearLayoutRecent.performClick();
        assertEquals("No recent video found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void captureIsLikePickAndTheNextStartShowsAndReopensTheRecentVideo() {
        VideoPickerActivity home = Clips.home();
        Uri uri = Device.willPick(Clips.video("clip", 320, 240, 2, false));
        home.linearLayoutCaptureCamera.performClick();
        // Capture starts a camera activity for result 700; pump then delivers the clip answered by
        // willPick.
        assertEquals(700, shadowOf(home).peekNextStartedActivityForResult().requestCode);
        Device.pump();
        assertPreview(home, uri);

        // Back from an editor that kept the preview: the old player is released for the new one.
        SimpleExoPlayer preview = home.player;
        Clips.open(home.stickersCard, StickersActivity.class).onBackPressed();
        Device.pump();
        assertTrue(preview.isReleased());
        assertPreview(home, uri);

        // back: No stays, Yes closes the app
        home.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to exit?", ((android.widget.TextView) exit.findViewById(android.R.id.message)).getText().toString());
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Device.pump();
        assertSame(home, Device.current());
        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.pump();
        assertNull(Device.current());
        assertTrue(home.player.isReleased());

        // Emptying the cache forces the next home start to build the blur again when the recent
        // video is opened.
        BlurBitmapCache.getInstance().setBitmap(null);
        VideoPickerActivity next = Clips.home();
        Bitmap thumb = ((BitmapDrawable) next.recentImgView.getDrawable()).getBitmap();
        // The recent thumbnail is 400 pixels wide although the clip is 320, so it is scaled rather
        // than taken at frame size.
        assertEquals(400, thumb.getWidth());
        next.linearLayoutRecent.performClick();
        Device.pump();
        assertPreview(next, uri);
        assertNotNull(BlurBitmapCache.getInstance().getBitmap());
    }

    @Test
    public void deniedPermissionsStopTheActionAndAGrantResumesIt() {
        // Every permission request is answered with a denial, so the trim card toasts and home
        // stays current.
        Device.denyPermissions(true);
        VideoPickerActivity home = Clips.pick(Clips.video("clip", 320, 240, 2, false));
        home.trimVideoCard.performClick();
        Device.pump();
        assertEquals("Permissions denied", ShadowToast.getTextOfLatestToast());
        assertSame(home, Device.current());

        // After granting, a card click opens its screen with the uri.
        Device.denyPermissions(false);
        SpeedActivity speed = Clips.open(home.speedCard, SpeedActivity.class);
        assertEquals(home.selectedUri.toString(), speed.getIntent().getStringExtra("uri"));
    }

    @Test
    public void statusSavedraftReopensTheUriAndClearShowsThePicker() {
        VideoPickerActivity home = Clips.pick(Clips.video("clip", 320, 240, 2, false));
        Bitmap blurred = BlurBitmapCache.getInstance().getBitmap();
        // Device.index puts a second clip in the media store and returns its uri without picking
        // it.
        Uri other = Device.index(Clips.video("other", 320, 240, 2, false));
        // what the processing screen sends when the user goes back to edit its result
        home.startActivity(new Intent(home, VideoPickerActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("status", "savedraft").putExtra("uri", other.toString()));
        // The clear-top start may reuse or replace the home activity, so the current activity is
        // fetched again.
        Device.pump();
        VideoPickerActivity draft = (VideoPickerActivity) Device.current();
        assertPreview(draft, other);
        // The draft preview shows the other uri but keeps the blur cached from the first pick.
        assertSame(blurred, ((BitmapDrawable) draft.imageViewBlurredImg.getDrawable()).getBitmap());

        // Status "clear" brings back the landing layout with the player hidden.
        draft.startActivity(new Intent(draft, VideoPickerActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("status", "clear"));
        Device.pump();
        VideoPickerActivity clear = (VideoPickerActivity) Device.current();
        assertEquals(View.VISIBLE, clear.coordinatorLayout.getVisibility());
        assertEquals(View.GONE, clear.simpleExoPlayerView.getVisibility());
    }

    /** The landing views are hidden and the player holds the uri, prepared and paused. */
    private static void assertPreview(VideoPickerActivity home, Uri uri) {
        assertEquals(View.GONE, home.coordinatorLayout.getVisibility());
        assertEquals(View.GONE, home.blurView.getVisibility());
        assertEquals(View.GONE, home.progressBar.getVisibility());
        assertEquals(View.VISIBLE, home.simpleExoPlayerView.getVisibility());
        assertEquals(uri, home.player.getMediaSource().getUri());
        assertFalse(home.player.G());
        assertFalse(home.player.isReleased());
    }
}
