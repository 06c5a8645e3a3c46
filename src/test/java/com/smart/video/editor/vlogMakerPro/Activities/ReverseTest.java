/*
 * Tests reversing a clip from the home screen through the processing screen, with real ffmpeg
 * doing the work. submit drives the reverse screen to the name dialog and returns the chosen name,
 * and finished waits for the processing screen and returns its output. To check the reversal, each
 * video is decoded to 16x12 grey frames of 192 bytes each and compared frame by frame with diff.
 * Other tests cover the compression step for a large clip and the refusal of a clip over the time
 * limit.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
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
import java.io.IOException;
import java.util.Arrays;

/** Reverse a video from the home screen, through the processing screen. */
@RunWith(RobolectricTestRunner.class)
public class ReverseTest {

    /** Home → Reverse card (audio box ticked or not) → Save → Submit with the default name; the name. */
    private static String submit(File clip, boolean audio) {
        ReverseActivity reverse = Clips.open(Clips.pick(clip).reverseCard, ReverseActivity.class);
        if (audio) {
            reverse.checkBoxAudio.performClick();
        }
        reverse.save.performClick();
        Device.pump();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.pump();
        return reverse.outputName;
    }

    private static File finished() {
        // Up to 30 s may pass before the processing screen appears, which leaves time for the
        // compression step of a large clip.
        assertTrue(Device.runUntil(() -> Device.current() instanceof ProgressBarActivity, 30000));
        ProgressBarActivity progress = (ProgressBarActivity) Device.current();
        assertTrue(Device.runUntil(() -> progress.cardView.getVisibility() == View.VISIBLE, 60000));
        assertEquals(100, progress.circularProgressBar.getProgress());
        return new File(progress.outputPath);
    }

    /** Runs ffmpeg; its output. */
    private static byte[] ffmpeg(String... args) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(args).start();
        // The output is read completely before waitFor, so a full pipe cannot block the process; a
        // non-zero exit fails the test.
        byte[] out = p.getInputStream().readAllBytes();
        assertEquals(0, p.waitFor());
        return out;
    }

    /** Every frame of the video as 16x12 grey pixels, one after another. */
    private static byte[] frames(File video) throws IOException, InterruptedException {
        return ffmpeg("ffmpeg", "-v", "error", "-i", video.getPath(), "-vf", "scale=16:12",
                "-pix_fmt", "gray", "-f", "rawvideo", "-");
    }

    /** Mean absolute difference between frame i of a and frame j of b (negative: from the end). */
    private static double diff(byte[] a, int i, byte[] b, int j) {
        // 16 x 12 = 192 bytes per grey frame.
        int n = 192;
        // A negative index counts from the end: 60 frames are 11520 bytes, so i = -1 gives 11520 /
        // 192 - 1 = 59 and offset 59 * 192.
        int ai = (i < 0 ? a.length / n + i : i) * n;
        int bj = (j < 0 ? b.length / n + j : j) * n;
        double sum = 0;
        for (int k = 0; k < n; k++) {
            // & 0xff reads the bytes as 0 to 255, not as signed values.
            sum += Math.abs((a[ai + k] & 0xff) - (b[bj + k] & 0xff));
        }
        return sum / n;
    }

    @Test
    public void reversesTheClipWithItsSound() throws Exception {
        File clip = Clips.video("clip", 320, 240, 3, true);
        String name = submit(clip, true);
        assertTrue(name.matches("reverse_\\d+"));
        File out = finished();
        assertEquals(new File(Environment.getExternalStorageDirectory(), "VEditor/" + name + ".mp4"), out);
        assertEquals("video\naudio", Clips.probe(out, "stream=codec_type"));
        byte[] in = frames(clip);
        byte[] rev = frames(out);
        // Equal byte lengths mean equal frame counts.
        assertEquals(in.length, rev.length);
        // The first output frame matches the last input frame, the last matches the first, and a
        // first-to-first comparison differs clearly, so the frames really run backwards.
        assertTrue(diff(rev, 0, in, -1) < 3);
        assertTrue(diff(rev, -1, in, 0) < 3);
        assertTrue(diff(rev, 0, in, 0) > 10);
    }

    @Test
    public void compressesALargeClipFirst() {
        // A 720x720 clip triggers compression before the reverse.
        File clip = Clips.video("big", 720, 720, 2, false);
        submit(clip, false);
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Compressing please wait", shadowOf(dialog).getMessage().toString());
        File out = finished();
        // The compression dialog closes before the job ends.
        assertFalse(dialog.isShowing());
        assertTrue(ShadowToast.showedToast("compression finished."));
        File temp = new File(Environment.getExternalStorageDirectory(), "TempVideos/abc.mp4");
        // The compressed copy is written to TempVideos/abc.mp4 and passed to the current screen as
        // "path".
        assertEquals(temp.getPath(), Device.current().getIntent().getStringExtra("path"));
        // Compression halves each side, 720 to 360, and keeps the 2 s length.
        assertEquals(Arrays.asList("360", "360"), Arrays.asList(Clips.probe(out, "stream=width,height").split("\n")));
        assertEquals(2, Clips.seconds(out), 0.3);
    }

    @Test
    public void refusesAClipOverTheLimit() throws Exception {
        File clip = new File(Environment.getExternalStorageDirectory(), "long.mp4");
        // One frame every 100 s over 12100 s gives 121 tiny frames yet far more than 3 minutes, so
        // the file is quick to make.
        ffmpeg("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=32x32:rate=1/100:duration=12100",
                "-pix_fmt", "yuv420p", clip.getPath());
        String name = submit(clip, false);
        assertEquals("Sorry, you cannot reverse video greater than 3 minutes", ShadowToast.getTextOfLatestToast());
        // The refused clip keeps the reverse screen current and writes no output under the chosen
        // name.
        assertTrue(Device.current() instanceof ReverseActivity);
        assertFalse(new File(Environment.getExternalStorageDirectory(), "VEditor/" + name + ".mp4").exists());
    }
}
