/*
 * Robolectric tests of CropActivityNew opened from the home screen. One test plays and pauses,
 * crops a square frame over 1–3 s, and checks the output's size, length, folder and toast. One
 * checks the rectangle that each ratio gives on a 320×240 video and how corner drags behave with a
 * ratio fixed and then free. One presses back during a crop and checks that the output and any
 * ffmpeg child process are gone. choose drives the ratio menu and returns the crop rectangle in
 * video pixels, and drag turns video pixels into view coordinates for a touch sequence.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.smart.video.editor.vlogMakerPro.Clips;
import com.smart.video.editor.vlogMakerPro.Utils.CropUtils.CropVideoView;

import device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Crop a video: frame and range, the fixed ratios, and back while cropping. */
@RunWith(RobolectricTestRunner.class)
public class CropTest {

    private static CropActivityNew open(int width, int height, double seconds) {
        VideoPickerActivity home = Clips.pick(Clips.video("clip", width, height, seconds, true));
        return Clips.open(home.cropVideoCard, CropActivityNew.class);
    }

    /** Opens the ratio menu, taps a choice and checks that the menu closed. */
    private static Rect choose(CropActivityNew crop, View choice) {
        crop.mIvAspectRatio.performClick();
        Device.pump();
        assertEquals(View.VISIBLE, crop.mAspectMenu.getVisibility());
        choice.performClick();
        Device.pump();
        assertEquals(View.GONE, crop.mAspectMenu.getVisibility());
        // The rectangle is in video pixels, as the exact 320×240 coordinates in the ratio test
        // show.
        return crop.mCropVideoView.getCropRect();
    }

    @Test
    public void cropsTheChosenFrameAndRange() {
        CropActivityNew crop = open(320, 240, 5);
        assertEquals("00:00:05", crop.mTvDuration.getText().toString());
        assertEquals("00:00:00", crop.mTvProgress.getText().toString());
        crop.mIvPlay.performClick();
        assertTrue(crop.playing);
        crop.mIvPlay.performClick();
        assertTrue(!crop.playing);
        Rect frame = choose(crop, crop.mTvAspectSquare);
        // setSelectedRange also notifies the listener, so the activity gets 1000..3000 ms as if it
        // were dragged, which gives the 2 s output checked below.
        crop.mTmbProgress.setSelectedRange(1000, 3000);
        File out = new File(crop.outputPath);
        assertEquals("VEditor", out.getParentFile().getName());
        assertTrue(out.getName().matches("croppedvid\\d+\\.mp4"));

        crop.mIvDone.performClick();
        // The crop is finished when the activity leaves the screen; the test allows up to 60 s.
        assertTrue(Device.runUntil(() -> !(Device.current() instanceof CropActivityNew), 60000));
        assertTrue(crop.isFinishing());
        assertEquals(frame.width() + "\n" + frame.height(), Clips.probe(out, "stream=width,height"));
        assertEquals(2, Clips.seconds(out), 0.3);
        assertEquals("Video saved to " + out, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachRatioGivesTheLargestCentredFrameOfItAndDraggingKeepsIt() {
        CropActivityNew crop = open(320, 240, 2);
        // The square takes the full 240 px height and is centred horizontally: (320 − 240) / 2 =
        // 40. For 16:9 the full 320 px width gives a height of 180, centred at (240 − 180) / 2 =
        // 30.
        assertEquals(new Rect(40, 0, 280, 240), choose(crop, crop.mTvAspectSquare));
        assertEquals(new Rect(100, 0, 220, 240), choose(crop, crop.mTvAspectPortrait));
        assertEquals(new Rect(0, 40, 320, 200), choose(crop, crop.mTvAspectLandscape));
        assertEquals(new Rect(0, 0, 320, 240), choose(crop, crop.mTvAspect4by3));
        assertEquals(new Rect(0, 30, 320, 210), choose(crop, crop.mTvAspect16by9));

        // The bottom-right corner dragged up-left: the frame keeps 16:9, then follows freely.
        Rect frame = drag(crop, 320, 210, 160, 160);
        // With 16:9 fixed, moving the corner to x 160 gives width 160 and height 90, so the bottom
        // becomes 30 + 90 = 120 and the requested y of 160 is ignored.
        assertEquals(new Rect(0, 30, 160, 120), frame);
        // Switching to custom keeps the current rectangle, and the next drag puts the corner
        // exactly where the finger ends.
        assertEquals(new Rect(0, 30, 160, 120), choose(crop, crop.mTvAspectCustom));
        assertEquals(new Rect(0, 30, 100, 130), drag(crop, 160, 120, 100, 130));
    }

    /** Drags in the crop view from one video pixel to another. */
    private static Rect drag(CropActivityNew crop, int fromX, int fromY, int toX, int toY) {
        CropVideoView view = crop.mCropVideoView;
        // Assumes the view shows the video scaled to fit and centred. Example: a 640×400 view
        // gives scale min(2, 1.667) = 1.667, so the video is about 533 px wide with 53.5 px
        // margins left and right.
        float scale = Math.min(view.getWidth() / 320f, view.getHeight() / 240f);
        float left = (view.getWidth() - 320 * scale) / 2;
        float top = (view.getHeight() - 240 * scale) / 2;
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            float x = left + (i == 0 ? fromX : toX) * scale;
            float y = top + (i == 0 ? fromY : toY) * scale;
            // All three events share one timestamp; down, move and up are sent in that order.
            MotionEvent e = MotionEvent.obtain(t, t, actions[i], x, y, 0);
            // Each event must be consumed, or the view would not receive the rest of the gesture.
            assertTrue(view.dispatchTouchEvent(e));
            e.recycle();
        }
        return view.getCropRect();
    }

    @Test
    public void backDuringACropStopsIt() throws Exception {
        // Two minutes of video, so a crop left running would last several seconds.
        File clip = Clips.video("clip", 320, 240, 6, true);
        File longClip = new File(clip.getParent(), "long.mp4");
        // Looping 19 more times repeats the 6 s clip 20 times. Copying the streams avoids
        // re-encoding, and waitFor blocks until the long file is written.
        new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-stream_loop", "19", "-i", clip.getPath(),
                "-c", "copy", longClip.getPath()).inheritIO().start().waitFor();
        VideoPickerActivity home = Clips.pick(longClip);
        CropActivityNew crop = Clips.open(home.cropVideoCard, CropActivityNew.class);
        File out = new File(crop.outputPath);

        crop.mIvDone.performClick();
        // A non-null task shows the crop had started before back was pressed.
        assertTrue(crop.cropTask != null);
        crop.onBackPressed();
        Device.pump();
        assertTrue(Device.current() instanceof VideoPickerActivity);
        // Within 2 s the partial output must be deleted and no descendant process whose command
        // ends in ffmpeg may remain.
        assertTrue(Device.runUntil(() -> !out.exists() && ProcessHandle.current().descendants()
                .noneMatch(p -> p.info().command().orElse("").endsWith("ffmpeg")), 2000));
    }
}
