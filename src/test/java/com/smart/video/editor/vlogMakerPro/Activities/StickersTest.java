/*
 * Drives the stickers screen: a clip is picked, and the stickers card opens the editor. Stickers
 * are added from the tab grids or the system picker, moved by synthetic touches and saved through
 * the name dialog to the processing screen. The burned result is checked by reading single pixels
 * of input and output at 1 s with ffmpeg and comparing them loosely. The second test covers the
 * empty-save toast, tab reselection, a rejected pick, the size of a picked picture and the limit
 * of five stickers.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import com.infinity.video.editor.vlogMakerPro.R;
import com.smart.video.editor.vlogMakerPro.Clips;

import device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Put stickers on a video, end to end through the processing screen. */
@RunWith(RobolectricTestRunner.class)
public class StickersTest {

    private static StickersActivity open(File video) {
        VideoPickerActivity home = Clips.pick(video);
        return Clips.open(home.stickersCard, StickersActivity.class);
    }

    /** Taps grid cell i of the open tab. */
    private static void tapCell(StickersActivity screen, int i) {
        // Cell i must be bound in the visible grid. The click lands on the sticker image inside
        // the cell, and the pump lets the tap's work settle.
        screen.recyclerView.findViewHolderForAdapterPosition(i).itemView
                .findViewById(R.id.imageViewSticker1).performClick();
        Device.pump();
    }

    private static void drag(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        // Down, one move and up, 10 ms apart, so the view sees a single jump from the first point
        // to the second.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** The RGB of pixel x,y of the frame at 1 s. */
    private static int[] pixel(File video, int x, int y) throws IOException, InterruptedException {
        // Seeks to 1 s, takes one frame, converts it to 8-bit RGB and crops the 1x1 pixel at x,y,
        // so stdout holds exactly three bytes.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", "1", "-i", video.getPath(), "-frames:v", "1",
                "-vf", "format=rgb24,crop=1:1:" + x + ":" + y, "-f", "rawvideo", "-").start();
        byte[] b = p.getInputStream().readAllBytes();
        p.waitFor();
        // Masking with 255 turns Java's signed bytes into 0..255, so byte -1 becomes 255.
        return new int[]{b[0] & 255, b[1] & 255, b[2] & 255};
    }

    private static boolean near(int[] a, int[] b) {
        // Sums the three channel differences: (100,100,100) and (110,115,110) differ by 35 and
        // count as near.
        return Math.abs(a[0] - b[0]) + Math.abs(a[1] - b[1]) + Math.abs(a[2] - b[2]) < 40;
    }

    @Test
    public void burnsADraggedStickerIntoVEditor() throws Exception {
        File in = Clips.video("clip", 320, 240, 3, true);
        StickersActivity screen = open(in);
        // The player view must be laid out, since its size later scales view coordinates to video
        // pixels.
        assertTrue(screen.simpleExoPlayerView.getWidth() > 0 && screen.simpleExoPlayerView.getHeight() > 0);
        screen.tabLayout.getTabAt(1).select();
        Device.pump();
        assertEquals(View.VISIBLE, screen.recyclerView.getVisibility());
        tapCell(screen, 0);
        assertEquals(1, screen.stickerView.getStickers().size());
        // The drag starts at the x and y of the sticker's g() and moves 60 left and 40 up.
        float cx = screen.stickerView.getStickers().get(0).g().x;
        float cy = screen.stickerView.getStickers().get(0).g().y;
        drag(screen.stickerView, cx, cy, cx - 60, cy - 40);
        assertEquals(cx - 60, screen.stickerView.getStickers().get(0).g().x, 0.5);

        screen.imageViewSave.performClick();
        // The name dialog can take a while to appear, so the test waits for it rather than pumping
        // once.
        assertTrue(Device.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 10000));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Device.runUntil(() -> Device.current() instanceof ProgressBarActivity, 10000));
        ProgressBarActivity progress = (ProgressBarActivity) Device.current();
        assertTrue(Device.runUntil(() -> progress.cardView.getVisibility() == View.VISIBLE, 60000));
        assertEquals(100, progress.circularProgressBar.getProgress());

        File out = new File(progress.outputPath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "VEditor"), out.getParentFile());
        assertTrue(out.getName().matches("stickers_\\d+_\\d+\\.mp4"));
        // Burning stickers keeps the clip's length within 0.2 s.
        assertEquals(Clips.seconds(in), Clips.seconds(out), 0.2);
        float sx = 320f / screen.simpleExoPlayerView.getWidth();
        float sy = 240f / screen.simpleExoPlayerView.getHeight();
        // View coordinates scale to the 320x240 frame. With a 640-wide view, sx is 0.5, and a
        // sticker at view x 200 maps to video x 100.
        int x = (int) ((cx - 60) * sx);
        int y = (int) ((cy - 40) * sy);
        // Where the sticker now sits, the output frame must differ from the input.
        assertFalse(near(pixel(in, x, y), pixel(out, x, y)));
        // where the sticker was before the drag
        assertTrue(near(pixel(in, 200, 150), pixel(out, 200, 150)));
        // The Stickers folder must exist and hold no files after the save.
        assertEquals(0, new File(Environment.getExternalStorageDirectory(), "Stickers").list().length);
    }

    @Test
    public void tabsPickerAndTheFiveStickerLimit() throws IOException {
        StickersActivity screen = open(Clips.video("clip", 320, 240, 2, false));
        screen.imageViewSave.performClick();
        Device.pump();
        assertEquals("You must add atleast one sticker", ShadowToast.getTextOfLatestToast());

        TabLayout.Tab faces = screen.tabLayout.getTabAt(0);
        // Selecting tab 0 shows the grid, selecting it again at once hides it, and a third select
        // shows it again.
        faces.select();
        Device.pump();
        assertEquals(View.VISIBLE, screen.recyclerView.getVisibility());
        faces.select();
        assertEquals(View.GONE, screen.recyclerView.getVisibility());
        faces.select();
        Device.pump();
        assertEquals(View.VISIBLE, screen.recyclerView.getVisibility());
        for (int i = 0; i < 4; i++) {
            tapCell(screen, i);
        }

        // A picked file that is no picture adds nothing.
        File notAPicture = new File(Environment.getExternalStorageDirectory(), "notes.png");
        Files.write(notAPicture.toPath(), "not a picture".getBytes());
        // willPick queues the file as the next answer to the picker that tab 3 starts.
        Device.willPick(notAPicture);
        screen.tabLayout.getTabAt(3).select();
        Device.pump();
        // The count stays at 4, so the unreadable file added no sticker.
        assertEquals(4, screen.stickerView.getStickers().size());

        Device.willPick(image());
        screen.tabLayout.getTabAt(3).select();
        Device.pump();
        assertEquals(5, screen.stickerView.getStickers().size());
        Bitmap picked = ((BitmapDrawable) screen.stickerView.getStickers().get(4).e()).getBitmap();
        // The 300x150 picture arrives as a 150x150 bitmap.
        assertEquals(150, picked.getWidth());
        assertEquals(150, picked.getHeight());

        faces.select();
        Device.pump();
        // With five stickers on screen, a sixth tap adds nothing and shows the limit toast.
        tapCell(screen, 5);
        assertEquals(5, screen.stickerView.getStickers().size());
        assertEquals("You can only apply 5 stickers in this version", ShadowToast.getTextOfLatestToast());

        // Ended by the system rather than by back, the player is released too.
        screen.finish();
        // Pump finishes the activity that finish() marked, and the player must be released by
        // that.
        Device.pump();
        assertTrue(screen.player.isReleased());
    }

    /** A 300x150 red PNG. */
    private static File image() {
        File png = new File(Environment.getExternalStorageDirectory(), "red.png");
        try {
            // Draws one frame of solid red with the lavfi colour source, and -y overwrites an
            // earlier red.png.
            new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "color=red:size=300x150",
                    "-frames:v", "1", png.getPath()).start().waitFor();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return png;
    }
}
