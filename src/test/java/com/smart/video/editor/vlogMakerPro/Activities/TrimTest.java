package com.smart.video.editor.vlogMakerPro.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;

import com.smart.video.editor.vlogMakerPro.Clips;

import device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Trim a video, end to end through the processing screen. */
@RunWith(RobolectricTestRunner.class)
public class TrimTest {

    @Test
    public void trimsTheChosenRangeIntoVEditor() {
        VideoPickerActivity home = Clips.pick(Clips.video("clip", 320, 240, 6, true));
        TrimActivity trim = Clips.open(home.trimVideoCard, TrimActivity.class);
        assertEquals(6, trim.rangeSeekBar.getAbsoluteMaxValue().intValue());
        assertEquals("00:00:06", trim.tvright.getText().toString());

        trim.rangeSeekBar.setSelectedMinValue(1);
        trim.rangeSeekBar.setSelectedMaxValue(4);
        trim.save.performClick();
        Device.pump();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.support.v7.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(Device.runUntil(() -> Device.current() instanceof ProgressBarActivity, 10000));
        ProgressBarActivity progress = (ProgressBarActivity) Device.current();
        assertTrue(Device.runUntil(() -> progress.cardView.getVisibility() == View.VISIBLE, 60000));
        assertEquals(100, progress.circularProgressBar.getProgress());
        File out = new File(progress.outputPath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "VEditor"), out.getParentFile());
        assertTrue(out.getName().startsWith("trim_") && out.getName().endsWith("001.mp4"));
        assertEquals(3, Clips.seconds(out), 0.6);
        assertEquals(out.getName(), progress.nameTxt.getText().toString());
        assertTrue(progress.thumbnaill.getDrawable() != null);
    }
}
