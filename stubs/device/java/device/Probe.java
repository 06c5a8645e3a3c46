// Stands in for the device's media framework readers (the metadata and frame extractors behind
// MediaMetadataRetriever and MediaPlayer): it asks Debian's ffprobe and ffmpeg.
package device;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** What ffprobe tells of one media file. */
final class Probe {
    long durationMs;
    int width;
    int height;
    /** Clockwise degrees, as Android reports them. */
    int rotation;
    boolean hasAudio;
    boolean hasVideo;
    String title;
    String artist;

    static Probe of(String path) {
        Probe p = new Probe();
        String out = run(Arrays.asList("ffprobe", "-v", "error", "-show_entries",
                "format=duration:format_tags=title,artist:stream=codec_type,width,height:stream_side_data=rotation",
                "-of", "json", path));
        if (out == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(out);
            JSONObject format = json.optJSONObject("format");
            if (format == null) {
                return null;
            }
            // A file without a duration gets 0 here, whereas MediaPlayer reports -1 when no
            // duration is available.
            p.durationMs = Math.round(format.optDouble("duration", 0) * 1000);
            JSONObject tags = format.optJSONObject("tags");
            if (tags != null) {
                p.title = tags.optString("title", null);
                p.artist = tags.optString("artist", null);
            }
            JSONArray streams = json.optJSONArray("streams");
            for (int i = 0; streams != null && i < streams.length(); i++) {
                JSONObject s = streams.getJSONObject(i);
                if ("audio".equals(s.optString("codec_type"))) {
                    p.hasAudio = true;
                } else if ("video".equals(s.optString("codec_type")) && !p.hasVideo) {
                    p.hasVideo = true;
                    p.width = s.optInt("width");
                    p.height = s.optInt("height");
                    JSONArray side = s.optJSONArray("side_data_list");
                    for (int j = 0; side != null && j < side.length(); j++) {
                        if (side.getJSONObject(j).has("rotation")) {
                            // ffprobe counts counter-clockwise
                            p.rotation = ((-side.getJSONObject(j).optInt("rotation")) % 360 + 360) % 360;
                        }
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        return p;
    }

    /** One frame at the given time (negative: the first) decoded from a PNG that ffmpeg writes; null if none. */
    static Bitmap frame(String path, long timeUs) {
        File png = null;
        try {
            png = File.createTempFile("frame", ".png");
            String at = String.format(Locale.ROOT, "%.6f", Math.max(0, timeUs) / 1e6);
            if (run(Arrays.asList("ffmpeg", "-v", "error", "-ss", at, "-i", path, "-frames:v", "1",
                    "-f", "image2", "-y", png.getAbsolutePath())) == null || png.length() == 0) {
                return null;
            }
            byte[] bytes = java.nio.file.Files.readAllBytes(png.toPath());
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        } finally {
            if (png != null) {
                png.delete();
            }
        }
    }

    /** Runs the program; its standard output, or null when it fails. */
    static String run(List<String> cmd) {
        try {
            Process proc = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = proc.getInputStream()) {
                in.transferTo(out);
            }
            if (!proc.waitFor(120, TimeUnit.SECONDS)) {
                proc.destroyForcibly();
                return null;
            }
            return proc.exitValue() == 0 ? out.toString("UTF-8") : null;
        } catch (Exception e) {
            return null;
        }
    }
}
