// Stand-in for the video-editing library's editor: builds ffmpeg commands and runs them with FFmpegCmd.
package a;

import Jni.FFmpegCmd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class e_2 {

    /** The output of an overlay job. */
    public static class b_2 {
        final String path;

        public b_2(String path) {
            this.path = path;
        }
    }

    /** Which tracks a speed change applies to. */
    public enum c_2 {
        ALL
    }

    /** Draws each picture of video, scaled to its size at its place, over the video; audio is copied. */
    public static void a(f_2 video, b_2 out, g_2 listener) {
        new Thread(() -> {
            List<String> cmd = new ArrayList<>();
            Collections.addAll(cmd, "ffmpeg", "-i", video.videoPath);
            StringBuilder graph = new StringBuilder();
            String last = "0:v";
            for (int i = 0; i < video.overlays.size(); i++) {
                a.b_2 o = video.overlays.get(i);
                Collections.addAll(cmd, "-i", o.path);
                int n = i + 1;
                graph.append('[').append(n).append(":v]scale=").append(Math.max(1, Math.round(o.width)))
                        .append(':').append(Math.max(1, Math.round(o.height))).append("[s").append(n).append("];")
                        .append('[').append(last).append("][s").append(n).append("]overlay=")
                        .append(Math.round(o.x)).append(':').append(Math.round(o.y)).append("[v").append(n).append("];");
                last = "v" + n;
            }
            String map = last;
            if (graph.length() > 0) {
                graph.setLength(graph.length() - 1);
                Collections.addAll(cmd, "-filter_complex", graph.toString());
                map = "[" + last + "]";
            }
            Collections.addAll(cmd, "-map", map, "-map", "0:a?", "-c:v", "libx264", "-preset", "ultrafast",
                    "-pix_fmt", "yuv420p", "-c:a", "copy", out.path);
            FFmpegCmd.exec(cmd.toArray(new String[0]), FFmpegCmd.durationUs(video.videoPath), listener);
        }, "ffmpeg-overlay").start();
    }

    /**
     * Plays the video speed times as fast: timestamps divided by speed, audio tempo times speed
     * (atempo takes 0.5 to 2 per filter, so other tempos are chained). A video without audio stays so.
     */
    public static void a(String in, String out, float speed, c_2 tracks, g_2 listener) {
        if (!(speed > 0)) {
            listener.a();
            return;
        }
        new Thread(() -> {
            List<String> cmd = new ArrayList<>();
            Collections.addAll(cmd, "ffmpeg", "-i", in, "-filter:v", "setpts=PTS/" + speed);
            if (FFmpegCmd.hasAudio(in)) {
                StringBuilder tempo = new StringBuilder();
                double t = speed;
                for (; t < 0.5; t /= 0.5) {
                    tempo.append("atempo=0.5,");
                }
                for (; t > 2.0; t /= 2.0) {
                    tempo.append("atempo=2.0,");
                }
                tempo.append("atempo=").append((float) t);
                Collections.addAll(cmd, "-filter:a", tempo.toString(), "-c:a", "aac");
            } else {
                cmd.add("-an");
            }
            Collections.addAll(cmd, "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", out);
            FFmpegCmd.exec(cmd.toArray(new String[0]), (long) (FFmpegCmd.durationUs(in) / speed), listener);
        }, "ffmpeg-speed").start();
    }
}
