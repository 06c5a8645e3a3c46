/*
 * Tests the processing screen by starting it from home with the extras an editor sends, a command,
 * destination and duration, so a real ffmpeg child process writes the fixed file out. process
 * starts the job and running waits until it reports progress; answer taps a view, checks the
 * dialog text and picks a button; ffmpegRuns looks for the child process. Each test then checks
 * where control returns, which status home receives, and whether the process and the output file
 * survive.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.smart.video.editor.vlogMakerPro.Clips;
import com.smart.video.editor.vlogMakerPro.Services.FfmpegService;

import device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** The processing screen's own jobs: cancel, back, play, share and delete. */
@RunWith(RobolectricTestRunner.class)
public class ProgressBarActivityTest {
    /**
     * With -re the lavfi source is read in real time, so this 20 s source keeps the job running
     * long enough to cancel or leave.
     */
    private static final String SLOW = "testsrc=size=160x120:rate=10:duration=20";
    /**
     * The destination is the same path in each test.
     */
    private final File out = new File(Environment.getExternalStorageDirectory(), "VEditor/job001.mp4");

    /** The processing screen started from home as an editor starts it: a 20 s job from a lavfi source. */
    private ProgressBarActivity process(VideoPickerActivity home, String input) {
        // The directory is created before ffmpeg writes into it.
        out.getParentFile().mkdirs();
        home.startActivity(new Intent(home, ProgressBarActivity.class).putExtra("type", "nonsticker")
                .putExtra("duration", 20).putExtra("destination", out.getPath()).putExtra("command",
                        new String[]{"ffmpeg", "-re", "-f", "lavfi", "-i", input, "-c:v", "mpeg4", out.getPath()}));
        assertTrue(Device.runUntil(() -> Device.current() instanceof ProgressBarActivity, 10000));
        return (ProgressBarActivity) Device.current();
    }

    private ProgressBarActivity running(VideoPickerActivity home) {
        ProgressBarActivity p = process(home, SLOW);
        // Waits for the first progress report, so the process is running and the file exists.
        assertTrue(Device.runUntil(() -> p.progress > 0, 20000));
        return p;
    }

    private static void answer(View tapped, String content, DialogAction action) {
        tapped.performClick();
        Device.pump();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(content, dialog.getContentView().getText().toString());
        dialog.getActionButton(action).performClick();
        Device.pump();
    }

    private static boolean ffmpegRuns() {
        // Looks only at direct children of the test JVM whose command ends in ffmpeg.
        return ProcessHandle.current().children().anyMatch(h -> h.info().command().orElse("").endsWith("ffmpeg"));
    }

    @Test
    public void cancelAsksThenStopsTheJobAndDeletesItsOutput() {
        ProgressBarActivity p = running(Clips.home());
        // No closes the dialog and leaves the job and its output in place.
        answer(p.cancel, "Do you want to stop the processing ?", DialogAction.NEGATIVE);
        assertEquals(p, Device.current());
        assertTrue(ffmpegRuns() && out.exists());

        answer(p.cancel, "Do you want to stop the processing ?", DialogAction.POSITIVE);
        VideoPickerActivity home = (VideoPickerActivity) Device.current();
        assertEquals("clear", home.getIntent().getStringExtra("status"));
        assertEquals(View.VISIBLE, home.coordinatorLayout.getVisibility());
        // Yes stops the service, the process exits within 5 s, and the partial file is deleted.
        assertNull(Device.service(FfmpegService.class));
        assertTrue(Device.runUntil(() -> !ffmpegRuns(), 5000));
        assertFalse(out.exists());
    }

    @Test
    public void backAsksWhetherToKeepTheVideo() {
        // After a failure there is no video to keep: Yes clears home as No does.
        ProgressBarActivity failed = process(Clips.home(), "nosuchsource");
        assertTrue(Device.runUntil(() -> failed.isFailed, 20000));
        answer(failed.imageViewBack, "Do you want to continue editing this video?", DialogAction.POSITIVE);
        assertEquals("clear", Device.current().getIntent().getStringExtra("status"));

        // While running, Yes: the partial video is scanned and home opens it in the player.
        ProgressBarActivity p = running((VideoPickerActivity) Device.current());
        p.onBackPressed();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(Device.runUntil(() -> Device.current() instanceof VideoPickerActivity, 10000));
        VideoPickerActivity home = (VideoPickerActivity) Device.current();
        assertEquals("savedraft", home.getIntent().getStringExtra("status"));
        assertEquals(View.VISIBLE, home.simpleExoPlayerView.getVisibility());
        assertEquals(Uri.parse(home.getIntent().getStringExtra("uri")), home.player.getMediaSource().getUri());
        // The partial output is put into the media store, and home selects that uri.
        assertEquals(Device.index(out), home.selectedUri);
        // Leaving with Yes also ends the ffmpeg process.
        assertTrue(Device.runUntil(() -> !ffmpegRuns(), 5000));
    }

    @Test
    public void finishedVideoPlaysSharesAndDeletes() {
        // A 1 s source at 25 fps completes quickly.
        ProgressBarActivity p = process(Clips.home(), "testsrc=size=160x120:rate=25:duration=1");
        assertTrue(Device.runUntil(() -> p.completed, 20000));
        // The finished video is shared and played through the FileProvider uri for its path.
        Uri uri = Uri.parse("content://com.infinity.video.editor.vlogMakerPro.provider/external_files/VEditor/job001.mp4");

        VideoViewActivity player = Clips.open(p.thumbnaill, VideoViewActivity.class);
        assertEquals(uri, player.player.getMediaSource().getUri());
        // The player screen starts playing at once.
        assertTrue(player.player.getPlayWhenReady());
        player.onBackPressed();
        Device.pump();

        p.share.performClick();
        Device.pump();
        List<Intent> asked = Device.unanswered();
        // The share request is a chooser; the ACTION_SEND inside it is read from EXTRA_INTENT.
        Intent send = asked.get(asked.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));

        p.detail.performClick(); // retry only follows a failure
        // Tapping detail after a success leaves the file and the completed state unchanged.
        assertTrue(out.exists() && p.completed);

        answer(p.delete, "Do you want to delete the processed video?", DialogAction.POSITIVE);
        assertEquals("Video deleted successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(Device.current() instanceof VideoPickerActivity);
        assertFalse(out.exists());
    }
}
