// Stand-in for the JNI ffmpeg command runner: runs Debian's ffmpeg program in a child process.
package Jni;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegCmd {
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Set<Process> RUNNING = ConcurrentHashMap.newKeySet();
    /** Counts cancel() calls, so a command whose process starts after one is stopped too. */
    private static final AtomicInteger CANCELS = new AtomicInteger();

    /**
     * Runs cmd (argv[0] "ffmpeg", added if missing) on a worker thread. Progress is the fraction of
     * durationUs reached by ffmpeg's time=; on exit 0 onSuccess(), a() otherwise. An existing
     * output is overwritten (a retry reuses the same output path).
     */
    public static void exec(String[] cmd, long durationUs, a.g_2 listener) {
        List<String> args = new ArrayList<>(Arrays.asList(cmd));
        if (args.isEmpty() || !"ffmpeg".equals(args.get(0))) {
            args.add(0, "ffmpeg");
        }
        args.add(1, "-nostdin");
        if (!args.contains("-y")) {
            args.add(1, "-y");
        }
        int cancels = CANCELS.get();
        new Thread(() -> run(args, durationUs, listener, cancels), "ffmpeg").start();
    }

    /** Stops every running command; each then reports a() to its listener. */
    public static void cancel() {
        CANCELS.incrementAndGet();
        for (Process p : RUNNING) {
            p.destroy();
        }
    }

    private static void run(List<String> args, long durationUs, a.g_2 listener, int cancels) {
        Process p = null;
        StringBuilder tail = new StringBuilder();
        try {
            p = new ProcessBuilder(args).redirectErrorStream(true).start();
            RUNNING.add(p);
            if (CANCELS.get() != cancels) {
                p.destroy();
            }
            // ffmpeg ends its progress lines with '\r', so lines are split on either end mark.
            BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = in.read()) != -1) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                Matcher m = TIME.matcher(line);
                if (m.find() && durationUs > 0) {
                    double us = (Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                            + Double.parseDouble(m.group(3))) * 1e6;
                    listener.a((float) Math.min(1.0, us / durationUs));
                }
                tail.append(line).append('\n');
                if (tail.length() > 4000) {
                    tail.delete(0, tail.length() - 4000);
                }
                line.setLength(0);
            }
            int code = p.waitFor();
            if (code == 0) {
                listener.onSuccess();
                return;
            }
            Log.e("FFmpegCmd", "ffmpeg exited with " + code + ":\n" + tail);
        } catch (Exception e) {
            Log.e("FFmpegCmd", "ffmpeg failed", e);
        } finally {
            if (p != null) {
                RUNNING.remove(p);
            }
        }
        listener.a();
    }

    /** The media's duration in microseconds as ffprobe reads it, 0 when unknown. */
    public static long durationUs(String path) {
        String out = probe("-show_entries", "format=duration", path);
        try {
            return (long) (Double.parseDouble(out) * 1e6);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whether the media holds an audio stream. */
    public static boolean hasAudio(String path) {
        return !probe("-select_streams", "a", "-show_entries", "stream=index", path).isEmpty();
    }

    private static String probe(String... query) {
        List<String> args = new ArrayList<>(Arrays.asList("ffprobe", "-v", "error", "-of", "default=nw=1:nk=1"));
        args.addAll(Arrays.asList(query));
        try {
            Process p = new ProcessBuilder(args).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            byte[] out = p.getInputStream().readAllBytes();
            p.waitFor(30, TimeUnit.SECONDS);
            return new String(out).trim();
        } catch (Exception e) {
            return "";
        }
    }
}
