/*
 * Robolectric tests of GalleryActivity. gallery writes and indexes two clips under VEditor 20 ms
 * apart and one outside it, then opens the gallery from home. menu taps a grid cell and clicks the
 * popup entry with the matching title, and stored counts every video row in the MediaStore. The
 * tests check that only the VEditor clips are listed, newest first, with 3 dp gaps and a real
 * frame in each cell, that Delete removes the file, the row and the index entry, and that Play
 * opens VideoViewActivity, whose player is released whether the screen ends by back or by finish.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.smart.video.editor.vlogMakerPro.Adapters.AdapterGridSingleLine;
import com.smart.video.editor.vlogMakerPro.Clips;
import com.smart.video.editor.vlogMakerPro.Models.VideoItem;

import device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The gallery of processed videos and its item menu. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /** Two processed videos in VEditor, indexed a moment apart, and one elsewhere; home → Gallery. */
    private static GalleryActivity gallery() throws InterruptedException {
        new File(Environment.getExternalStorageDirectory(), "VEditor").mkdirs();
        Device.index(Clips.video("VEditor/older", 320, 240, 2, false));
        // The pause gives the two clips different index times, so newest-first order is
        // deterministic.
        Thread.sleep(20);
        Device.index(Clips.video("VEditor/newer", 320, 240, 2, false));
        // This clip is outside VEditor, so a list of two shows that the gallery filters by folder.
        Device.index(Clips.video("other", 320, 240, 2, false));
        return Clips.open(Clips.home().galleryCard, GalleryActivity.class);
    }

    /** Taps grid item i, then its menu entry with the given title. */
    private static void menu(GalleryActivity gallery, int i, String title) {
        gallery.recyclerView.findViewHolderForAdapterPosition(i).itemView.performClick();
        Device.pump();
        // The menu is found as the application's latest popup window, and its ListView adapter
        // supplies the MenuItems.
        PopupWindow popup = shadowOf(gallery.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        for (int k = 0; k < list.getAdapter().getCount(); k++) {
            if (title.equals(String.valueOf(((MenuItem) list.getAdapter().getItem(k)).getTitle()))) {
                // Every entry with a matching title is clicked; if none matches, nothing is
                // clicked and the later assertions fail.
                list.performItemClick(null, k, k);
            }
        }
        Device.pump();
    }

    private static int stored(GalleryActivity gallery) {
        try (Cursor c = gallery.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                null, null, null, null)) {
            // Counts the whole external video table, including the clip outside VEditor.
            return c.getCount();
        }
    }

    @Test
    public void listsNewestFirstAndDeletes() throws Exception {
        // A screen whose physical dpi is not its density bucket's: the grid's gaps are 3 dp all the same.
        RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().xdpi = 480f;
        GalleryActivity gallery = gallery();
        float density = gallery.getResources().getDisplayMetrics().density;
        // The first cell's top, measured from the padding, must be round(3 × density) px: 6 px at
        // density 2, whatever xdpi is set to.
        assertEquals(Math.round(3 * density), gallery.recyclerView.getChildAt(0).getTop() - gallery.recyclerView.getPaddingTop());
        assertEquals(2, gallery.recyclerView.getAdapter().getItemCount());
        assertEquals("newer.mp4", gallery.videoItems.get(0).getName());
        assertEquals("older.mp4", gallery.videoItems.get(1).getName());
        AdapterGridSingleLine.OriginalViewHolder first =
                (AdapterGridSingleLine.OriginalViewHolder) gallery.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("newer.mp4", first.name.getText().toString());
        // Each cell shows a frame of its video.
        for (int i = 0; i < 2; i++) {
            ImageView image = ((AdapterGridSingleLine.OriginalViewHolder) gallery.recyclerView.findViewHolderForAdapterPosition(i)).image;
            // Thumbnails load asynchronously, so each cell gets up to 10 s to show a bitmap.
            assertTrue(Device.runUntil(() -> image.getDrawable() instanceof BitmapDrawable, 10000));
            Bitmap frame = ((BitmapDrawable) image.getDrawable()).getBitmap();
            // A centre pixel that is not black shows a decoded frame rather than a blank bitmap.
            assertNotEquals(Color.BLACK, frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2));
        }

        File newer = new File(gallery.videoItems.get(0).getPath());
        menu(gallery, 0, "Delete");
        assertEquals("Video deleted successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, gallery.recyclerView.getAdapter().getItemCount());
        assertEquals("older.mp4", gallery.videoItems.get(0).getName());
        assertFalse(newer.exists());
        // Three clips were indexed and two remain, so deleting also removed the video's MediaStore
        // entry.
        assertEquals(2, stored(gallery));

        gallery.imageViewBack.performClick();
        assertTrue(Device.runUntil(() -> Device.current() instanceof VideoPickerActivity, 5000));
    }

    @Test
    public void playStartsThePlayerWithTheItem() throws Exception {
        GalleryActivity gallery = gallery();
        VideoItem item = gallery.videoItems.get(1);
        menu(gallery, 1, "Play");
        assertTrue(Device.current() instanceof VideoViewActivity);
        VideoViewActivity player = (VideoViewActivity) Device.current();
        // The player's media source must carry the item's uri string and be set to play when
        // ready.
        assertEquals(item.getUri(), player.player.getMediaSource().getUri().toString());
        assertTrue(player.player.getPlayWhenReady());

        player.onBackPressed();
        Device.pump();
        // Back releases the player and returns to the same gallery instance.
        assertTrue(player.player.isReleased());
        assertTrue(Device.current() == gallery);

        // Ended by the system rather than by back, the player is released too.
        menu(gallery, 1, "Play");
        VideoViewActivity again = (VideoViewActivity) Device.current();
        again.finish();
        Device.pump();
        assertTrue(again.player.isReleased());
    }
}
