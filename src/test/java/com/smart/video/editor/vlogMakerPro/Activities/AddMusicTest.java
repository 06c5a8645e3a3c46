/*
 * Robolectric tests of the background-music flow from the home screen. mixingScreen picks a 6 s
 * clip, opens BgMusicActivity, queues a 3 s song for the picker, opens IncreaseAudioActivity, and
 * stores the add-music screen's player in below. One test sets both volume bars, saves, confirms,
 * and checks the ffmpeg filter, the released music player and the file written to VEditor. The
 * other checks that No in the discard dialog resumes playback and Yes returns to the same
 * add-music player. Each call to mixingScreen overwrites below.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.infinity.video.editor.vlogMakerPro.R;
import com.smart.video.editor.vlogMakerPro.Clips;

import device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.Arrays;

/** Add background music with two volumes, from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class AddMusicTest {
    /** The add-music screen's player while the mixing screen is open. */
    private static SimpleExoPlayer below;

    /** Home → pick a 6 s video → Add audio → pick a 3 s song: the mixing screen, playing. */
    private static IncreaseAudioActivity mixingScreen() {
        VideoPickerActivity home = Clips.pick(Clips.video("clip", 320, 240, 6, true));
        BgMusicActivity bg = Clips.open(home.addAudioCard, BgMusicActivity.class);
        // The song must be queued before the tap that opens the picker, so that the picker returns
        // it.
        Device.willPick(Clips.audio("song", 3));
        IncreaseAudioActivity mix = Clips.open(bg.addmusic, IncreaseAudioActivity.class);
        below = bg.player;
        // The test waits up to 5 s for playback instead of expecting it at once, then checks that
        // the button shows the pause icon.
        assertTrue(Device.runUntil(() -> mix.musicPlayer.isPlaying(), 5000));
        assertEquals(R.drawable.ic_pause, shadowOf(mix.musicPlayPause.getDrawable()).getCreatedFromResId());
        return mix;
    }

    @Test
    public void mixesTheSongAtTheChosenVolumesIntoVEditor() {
        IncreaseAudioActivity mix = mixingScreen();
        assertEquals("song", mix.musicname.getText().toString());
        mix.videoVolseekbar.setProgress(0.3f);
        mix.musciVolSeekbar.setProgress(0.8f);
        // The video bar sets the ExoPlayer volume and the music bar the MediaPlayer volume, read
        // here from its left channel.
        assertEquals(0.3f, mix.player.getVolume(), 0.001);
        assertEquals(0.8f, shadowOf(mix.musicPlayer).getLeftVolume(), 0.001);

        mix.save.performClick();
        Device.pump();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog must reach the processing screen within 10 s.
        assertTrue(Device.runUntil(() -> Device.current() instanceof ProgressBarActivity, 10000));
        String cmd = Arrays.toString(mix.ffmpegCommand);
        // The first input is filtered at 0.3 and the second at 0.8, the values set on the video
        // and music bars.
        assertTrue(cmd, cmd.contains("[0:a]volume=0.3[a0];[1:a]volume=0.8[a1]"));
        // The mixing screen has finished: its music is stopped and released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mix.musicPlayer).getState());

        ProgressBarActivity progress = (ProgressBarActivity) Device.current();
        // The processing screen shows its result card only when the output is done, so the 60 s
        // wait covers encoding.
        assertTrue(Device.runUntil(() -> progress.cardView.getVisibility() == View.VISIBLE, 60000));
        File out = new File(progress.outputPath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "VEditor"), out.getParentFile());
        assertTrue(out.getName().matches("vaudio_\\d+\\.mp4"));
        assertEquals("video\naudio", Clips.probe(out, "stream=codec_type"));
        // The output has one video and one audio stream and lasts about 3 s, the song's length
        // rather than the 6 s of the video.
        assertEquals(3, Clips.seconds(out), 0.3);
    }

    @Test
    public void discardNoPlaysOnAndYesLeaves() {
        IncreaseAudioActivity mix = mixingScreen();
        // Tapping cancel pauses the music before the dialog appears.
        mix.cancelmusic.performClick();
        Device.pump();
        assertFalse(mix.musicPlayer.isPlaying());
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        // No closes the dialog and playback resumes.
        ask.getActionButton(DialogAction.NEGATIVE).performClick();
        Device.pump();
        assertTrue(mix.musicPlayer.isPlaying());

        mix.cancelmusic.performClick();
        Device.pump();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(Device.runUntil(() -> Device.current() instanceof BgMusicActivity, 5000));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mix.musicPlayer).getState());
        // The add-music screen shows the player it had, not a new one beside it.
        assertSame(below, ((BgMusicActivity) Device.current()).player);
        // The earlier player is reused and has not been released by the mixing screen.
        assertFalse(below.isReleased());
    }
}
