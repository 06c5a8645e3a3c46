/*
 * Drives the trim screen along the user's path: pick a clip, open the trim card, set the range
 * seek bar, then save and submit the default name. The save helper returns whichever activity is
 * then in front. This lets one test see the processing screen and another see that the trim screen
 * stayed. Other tests break the source file to reach the failure and retry path, watch preview
 * playback stay inside the range, and call formatTime directly.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.smart.video.editor.vlogMakerPro.Clips;

import device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Trim a video, end to end through the processing screen. */
@RunWith(RobolectricTestRunner.class)
public class TrimTest {

    @Test
    public void trimsTheChosenRangeIntoVEditor() {
        VideoPickerActivity home = Clips.pick(Clips.video("clip", 320, 240, 6, true));
        TrimActivity trim = Clips.open(home.trimVideoCard, TrimActivity.class);
        // The bar's maximum is the clip length in whole seconds, 6 here, and the right label shows
        // it as 00:00:06.
        assertEquals(6, trim.rangeSeekBar.getAbsoluteMaxValue().intValue());
        assertEquals("00:00:06", trim.tvright.getText().toString());

        // A range of 1 to 4 s should give about 3 s of output, within 0.6 s.
        ProgressBarActivity progress = (ProgressBarActivity) save(trim, 1, 4);
        assertTrue(Device.runUntil(() -> progress.cardView.getVisibility() == View.VISIBLE, 60000));
        assertEquals(100, progress.circularProgressBar.getProgress());
        File out = new File(progress.outputPath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "VEditor"), out.getParentFile());
        assertTrue(out.getName().startsWith("trim_") && out.getName().endsWith("001.mp4"));
        assertEquals(3, Clips.seconds(out), 0.6);
        // The result card names the output file and shows a thumbnail of it.
        assertEquals(out.getName(), progress.nameTxt.getText().toString());
        assertTrue(progress.thumbnaill.getDrawable() != null);

        // Back after success goes home; the video stays.
        progress.imageViewBack.performClick();
        Device.pump();
        assertTrue(Device.current() instanceof VideoPickerActivity);
        assertTrue(out.exists());
    }

    /** Chooses the range, saves with the default name and submits; the screen in front then. */
    private static Activity save(TrimActivity trim, int from, int to) {
        trim.rangeSeekBar.setSelectedMinValue(from);
        trim.rangeSeekBar.setSelectedMaxValue(to);
        trim.save.performClick();
        Device.pump();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.pump();
        // This is the processing screen after a valid range, or the trim screen itself when the
        // range is refused.
        return Device.current();
    }

    @Test
    public void failedTrimShowsTheFailureAndRetryRunsItAgain() throws Exception {
        File clip = Clips.video("clip", 320, 240, 4, true);
        TrimActivity trim = Clips.open(Clips.pick(clip).trimVideoCard, TrimActivity.class);
        // The trim screen is already open on the clip, and overwriting the file with three bytes
        // makes its processing fail.
        Files.write(clip.toPath(), new byte[]{1, 2, 3});
        ProgressBarActivity progress = (ProgressBarActivity) save(trim, 0, 2);
        assertTrue(Device.runUntil(() -> progress.isFailed, 20000));
        assertEquals("Video processing failed", ShadowToast.getTextOfLatestToast());
        assertEquals("Video processing failed. Please try again.", progress.detail.getText().toString());
        assertEquals(View.GONE, progress.share.getVisibility());
        assertEquals(View.VISIBLE, progress.imageViewBack.getVisibility());

        // Regenerates a valid clip at the same path, so the retry started by tapping the failure
        // text can succeed.
        Clips.video("clip", 320, 240, 4, true);
        progress.detail.performClick();
        assertTrue(Device.runUntil(() -> progress.completed, 20000));
        // The range of 0 to 2 s gives about 2 s.
        assertEquals(2, Clips.seconds(new File(progress.outputPath)), 0.6);
    }

    @Test
    public void previewStaysInsideTheChosenRange() {
        TrimActivity trim = Clips.open(Clips.pick(Clips.video("clip", 320, 240, 6, true)).trimVideoCard, TrimActivity.class);
        trim.rangeSeekBar.setSelectedMinValue(1);
        trim.rangeSeekBar.setSelectedMaxValue(3);
        trim.player.b(true);
        long[] last = {0};
        // Playing for 6 s, the position jumps back to 1 s each time it reaches 3 s.
        assertTrue(Device.runUntil(() -> last[0] > (last[0] = trim.player.getCurrentPosition()), 8000));
        assertTrue(Device.runUntil(() -> trim.player.getCurrentPosition() >= 2000, 3000));
        // After passing 2 s, the test waits for a second backward jump, and right after it the
        // position must lie near 1 s.
        assertTrue(Device.runUntil(() -> last[0] > (last[0] = trim.player.getCurrentPosition()), 3000));
        assertTrue(last[0] >= 1000 && last[0] < 2100);
    }

    @Test
    public void zeroLengthTrimIsRefused() {
        TrimActivity trim = Clips.open(Clips.pick(Clips.video("clip", 320, 240, 3, true)).trimVideoCard, TrimActivity.class);
        // Equal start and end leave the trim screen in front, so no processing began.
        assertEquals(trim, save(trim, 2, 2));
        assertEquals("Video duration is too low to be processed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void formatTimeGivesHoursMinutesSeconds() {
        // formatTime needs no activity lifecycle, so a bare instance is enough.
        TrimActivity trim = new TrimActivity();
        assertEquals("00:00:00", trim.formatTime(0));
        // 3725 s is 1 h, 2 min and 5 s, and 360059 s is 100 h and 59 s, so hours are not capped at
        // two digits.
        assertEquals("01:02:05", trim.formatTime(3725));
        assertEquals("100:00:59", trim.formatTime(360059));
    }
}
