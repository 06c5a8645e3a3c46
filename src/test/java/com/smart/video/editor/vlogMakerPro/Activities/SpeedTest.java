/*
 * Drives the speed screen as a user would. A generated clip is picked on the home screen and the
 * speed card opens the speed screen, where each test moves the bar, presses back or saves. Saving
 * answers the name dialog, waits on the processing screen for 100 and measures the result with
 * ffprobe.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;

import com.smart.video.editor.vlogMakerPro.Clips;

import device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Change a video's speed, end to end through the processing screen. */
@RunWith(RobolectricTestRunner.class)
public class SpeedTest {

    private static SpeedActivity open(double seconds) {
        VideoPickerActivity home = Clips.pick(Clips.video("clip", 320, 240, seconds, true));
        return Clips.open(home.speedCard, SpeedActivity.class);
    }

    /** Save, Submit with the default name; the finished output on the processing screen. */
    private static File save(SpeedActivity speed) {
        speed.save.performClick();
        Device.pump();
        // The latest dialog is the name prompt opened by Save, and its positive button submits the
        // prefilled name.
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Device.runUntil(() -> Device.current() instanceof ProgressBarActivity, 10000));
        ProgressBarActivity progress = (ProgressBarActivity) Device.current();
        assertEquals("speed", progress.statusToCheck);
        // The card turning visible marks the end of processing, and up to 60 s are allowed for
        // ffmpeg to finish.
        assertTrue(Device.runUntil(() -> progress.cardView.getVisibility() == View.VISIBLE, 60000));
        assertEquals(100, progress.circularProgressBar.getProgress());
        return new File(progress.outputPath);
    }

    @Test
    public void doublesTheSpeedIntoVEditor() {
        SpeedActivity speed = open(4);
        // Step 7 is the top of the bar and gives 0.25 × 8 = 2.0, which the player must already use
        // before anything is saved.
        speed.bubbleSeekBar.setProgress(7f);
        assertEquals(2f, speed.player.getPlaybackParameters().speed, 0f);
        File out = save(speed);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "VEditor"), out.getParentFile());
        assertTrue(out.getName().matches("video_\\d+\\.mp4"));
        // A 4 s clip played twice as fast lasts about 2 s, with 0.3 s of slack.
        assertEquals(2, Clips.seconds(out), 0.3);
    }

    @Test
    public void systemBackReleasesThePlayer() {
        SpeedActivity speed = open(1);
        speed.onBackPressed();
        // Pump finishes the activity that back marked as finishing and resumes the home screen
        // beneath it.
        Device.pump();
        assertTrue(Device.current() instanceof VideoPickerActivity);
        assertTrue(speed.player.isReleased());
    }

    @Test
    public void eachStepGivesItsFactorFromOneAndAQuarterSlowsAudioToo() {
        SpeedActivity speed = open(1);
        // The bar opens at 1.00.
        assertEquals(3f, speed.bubbleSeekBar.getProgressFloat(), 0f);
        // Step s maps to 0.25 × (s + 1): the opening step 3 gives 1.00 and step 7 gives 2.0.
        // Walking down leaves step 0, or 0.25, as the factor in force when saving.
        for (int step = 7; step >= 0; step--) {
            speed.bubbleSeekBar.setProgress(step);
            speed.applySpeed("x");
            assertEquals(0.25f * (step + 1), speed.speedFactor, 0f);
            assertEquals(speed.speedFactor, speed.player.getPlaybackParameters().speed, 0f);
        }
        // 0.25 is two chained tempo halvings: both tracks last four times as long.
        File out = save(speed);
        // With stream=duration, ffprobe prints one duration per stream, so the video and tone
        // streams give two lines.
        String[] tracks = Clips.probe(out, "stream=duration").split("\n");
        assertEquals(2, tracks.length);
        for (String seconds : tracks) {
            assertEquals(4, Double.parseDouble(seconds), 0.3);
        }
    }
}
