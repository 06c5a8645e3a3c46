/*
 * Robolectric tests of the format-conversion screen. formats opens ConversionActivity for a 4 s
 * clip. convert taps a format row by index, checks its label, types into the rename dialog's
 * EditText and submits. result waits first for the processing screen and then for its result card.
 * The tests check where each format is written (mp3 under VEditor/MP3, mov directly under
 * VEditor), probe the output's streams, bit rate and length, and check that an empty name is
 * refused with a toast.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.infinity.video.editor.vlogMakerPro.R;
import com.smart.video.editor.vlogMakerPro.Clips;

import device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Convert a video to mp3 or mov, from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class ConversionTest {

    /** Home → pick a 4 s video → Convert: the list of formats. */
    private static ConversionActivity formats() {
        VideoPickerActivity home = Clips.pick(Clips.video("clip", 320, 240, 4, true));
        return Clips.open(home.convertCard, ConversionActivity.class);
    }

    /** Taps the format's row, types the name in its dialog and submits. */
    private static void convert(ConversionActivity conv, int row, String format, String name) {
        // Rows are taken by child position, so mp3 must be row 2 and mov row 1; the label check on
        // the next line fails if the order changes.
        TextView item = conv.recyclerView.getChildAt(row).findViewById(R.id.textview);
        assertEquals(format, item.getText().toString());
        item.performClick();
        Device.pump();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The title is read through the appcompat alertTitle id because the dialog is an appcompat
        // AlertDialog.
        assertEquals("Change video name", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        ViewGroup custom = dialog.findViewById(android.support.v7.appcompat.R.id.custom);
        ((EditText) ((ViewGroup) custom.getChildAt(0)).getChildAt(0)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.pump();
    }

    /** Waits for the processing screen's result card. */
    private static ProgressBarActivity result() {
        // Two waits: up to 10 s for the processing screen to appear, then up to 60 s for the
        // conversion to finish, shown by the visible result card.
        assertTrue(Device.runUntil(() -> Device.current() instanceof ProgressBarActivity, 10000));
        ProgressBarActivity progress = (ProgressBarActivity) Device.current();
        assertTrue(Device.runUntil(() -> progress.cardView.getVisibility() == View.VISIBLE, 60000));
        return progress;
    }

    @Test
    public void convertsToMp3InVEditorMp3() {
        // The name typed as "Tune" is expected on disk as lowercase tune.mp3.
        convert(formats(), 2, "mp3", "Tune");
        ProgressBarActivity progress = result();
        File out = new File(Environment.getExternalStorageDirectory(), "VEditor/MP3/tune.mp3");
        assertEquals(out.getPath(), progress.outputPath);
        assertEquals("audio", Clips.probe(out, "stream=codec_type"));
        // The mp3 is expected at 256000 bit/s with only an audio stream.
        assertEquals("256000", Clips.probe(out, "stream=bit_rate"));
        assertEquals(4, Clips.seconds(out), 0.3);
        assertTrue(progress.isAudio);
        // An audio result shows the default album-art drawable in the thumbnail.
        assertEquals(R.drawable.bg_default_album_art, shadowOf(progress.thumbnaill.getDrawable()).getCreatedFromResId());
        assertTrue(progress.detail.getText().toString().contains("Duration: 4 s"));
    }

    @Test
    public void anEmptyNameStartsNothingAndMovGoesToVEditor() {
        ConversionActivity conv = formats();
        convert(conv, 1, "mov", "");
        // An empty name gives the toast and leaves the conversion screen in front, so nothing is
        // started.
        assertEquals("Please enter a valid file name", ShadowToast.getTextOfLatestToast());
        assertSame(conv, Device.current());

        convert(conv, 1, "mov", "clipmov");
        ProgressBarActivity progress = result();
        File out = new File(Environment.getExternalStorageDirectory(), "VEditor/clipmov.mov");
        assertEquals(out.getPath(), progress.outputPath);
        assertEquals("video\naudio", Clips.probe(out, "stream=codec_type"));
        // ffprobe reports this demuxer list for the whole mov/mp4 family, so the check confirms
        // the container family and the streams, not the file extension.
        assertEquals("mov,mp4,m4a,3gp,3g2,mj2", Clips.probe(out, "format=format_name"));
        assertEquals(4, Clips.seconds(out), 0.3);
    }
}
