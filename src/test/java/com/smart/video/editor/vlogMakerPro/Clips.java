package com.smart.video.editor.vlogMakerPro;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.view.View;

import com.infinity.video.editor.vlogMakerPro.R;
import com.smart.video.editor.vlogMakerPro.Activities.VideoPickerActivity;

import device.Device;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Test media made with ffmpeg and read with ffprobe, and the user's way to the home screen. */
public final class Clips {
    private Clips() {
    }

    /** A test-pattern mp4 in external storage, with a tone when audio is asked for. */
    public static File video(String name, int width, int height, double seconds, boolean audio) {
        // The file is named after name, and -y overwrites it, so tests reusing "clip" replace the
        // earlier file.
        File out = new File(Environment.getExternalStorageDirectory(), name + ".mp4");
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i",
                "testsrc=size=" + width + "x" + height + ":rate=25:duration=" + seconds));
        if (audio) {
            cmd.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-c:a", "aac"));
        }
        // -shortest ends the file with the shorter of video and tone.
        cmd.addAll(Arrays.asList("-c:v", "libx264", "-pix_fmt", "yuv420p", "-shortest", out.getPath()));
        run(cmd);
        return out;
    }

    /** An mp3 tone in external storage. */
    public static File audio(String name, double seconds) {
        File out = new File(Environment.getExternalStorageDirectory(), name + ".mp3");
        run(Arrays.asList("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i",
                "sine=frequency=660:duration=" + seconds, out.getPath()));
        return out;
    }

    /** One ffprobe value, e.g. probe(f, "format=duration") or probe(f, "stream=width"), one per line. */
    public static String probe(File file, String entries) {
        // trim drops the trailing newline. Entries that match several streams still give one value
        // per line.
        return run(Arrays.asList("ffprobe", "-v", "error", "-show_entries", entries,
                "-of", "default=noprint_wrappers=1:nokey=1", file.getPath())).trim();
    }

    public static double seconds(File file) {
        // Throws NumberFormatException when ffprobe prints no number.
        return Double.parseDouble(probe(file, "format=duration"));
    }

    /** Starts the app from the launcher and waits for the home screen. */
    public static VideoPickerActivity home() {
        Device.launch();
        assertTrue(Device.runUntil(() -> Device.current() instanceof VideoPickerActivity, 20000));
        return (VideoPickerActivity) Device.current();
    }

    /** Home screen, then "Pick Video" answered with the given file. */
    public static VideoPickerActivity pick(File video) {
        VideoPickerActivity home = home();
        Device.willPick(video);
        home.findViewById(R.id.linearLayoutPickVideo).performClick();
        // The player view showing on the home screen is the sign that the pick was accepted.
        assertTrue(Device.runUntil(() -> home.findViewById(R.id.exoPlayerView).getVisibility() == View.VISIBLE, 20000));
        return home;
    }

    /** Taps a view and waits for an activity of the given class to be in front. */
    public static <T extends Activity> T open(View view, Class<T> screen) {
        view.performClick();
        assertTrue(Device.runUntil(() -> screen.isInstance(Device.current()), 20000));
        return screen.cast(Device.current());
    }

    private static String run(List<String> cmd) {
        try {
            // stderr is merged into stdout, so the failure message carries ffmpeg's errors. All
            // output is read before waitFor, so a full pipe cannot block the process.
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) {
                throw new IllegalStateException(cmd + " failed: " + out);
            }
            return out;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
