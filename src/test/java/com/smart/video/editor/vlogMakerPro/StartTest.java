/*
 * Checks the start path: launch yields the splash, which is finishing once the home screen is in
 * front. The home screen then has every view binding field set, and its reverse card is the very
 * view in its layout. The write-storage permission check returns 0,
 * PackageManager.PERMISSION_GRANTED.
 */
package com.smart.video.editor.vlogMakerPro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.CardView;

import com.infinity.video.editor.vlogMakerPro.R;
import com.smart.video.editor.vlogMakerPro.Activities.SplashActivity;
import com.smart.video.editor.vlogMakerPro.Activities.VideoPickerActivity;

import device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The start: the launcher opens the splash, which hands over to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** Every field that VideoPickerActivity_ViewBinding binds. */
    private static final String[] BOUND = {"progressBar", "captureNewVideo", "imageViewBlurredImg",
            "recentImgView", "imageViewLogo", "trimVideoCard", "cropVideoCard", "addAudioCard", "speedCard",
            "stickersCard", "convertCard", "galleryCard", "simpleExoPlayerView", "addVideoCard", "reverseCard",
            "coordinatorLayout", "linearLayoutPickGallery", "linearLayoutCaptureCamera", "linearLayoutRecent",
            "linearLayoutCardViewItems", "blurView", "adView"};

    @Test
    public void splashHandsOverToTheHomeScreen() throws Exception {
        // Launch returns the first activity started, before pumping moves on to others.
        Activity splash = Device.launch();
        assertTrue(splash instanceof SplashActivity);
        assertTrue(Device.runUntil(() -> Device.current() instanceof VideoPickerActivity, 10000));
        assertTrue(splash.isFinishing());
        Activity home = Device.current();
        for (String name : BOUND) {
            // getDeclaredField throws for a missing name, so a renamed field fails the test too.
            // setAccessible allows the read whatever the field's access.
            Field field = VideoPickerActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            assertNotNull(name, field.get(home));
        }
        Field reverse = VideoPickerActivity.class.getDeclaredField("reverseCard");
        reverse.setAccessible(true);
        // The bound field must be the same object the layout holds.
        assertSame(home.findViewById(R.id.reverseCard), reverse.get(home));
        assertTrue(reverse.get(home) instanceof CardView);
        // a new install holds no permissions: the home screen asked for them, and the device granted
        assertEquals(0, home.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE"));
    }
}
