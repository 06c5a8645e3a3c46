// Stands in for the device's android.media.MediaMetadataRetriever (a Robolectric shadow): metadata
// comes from ffprobe and frames from ffmpeg, for the file behind a path, a file uri, a media uri or
// an open file descriptor.
package device;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

@Implements(MediaMetadataRetriever.class)
public class ShadowRetriever extends ShadowMediaMetadataRetriever {
    private String path;
    private Probe probe;

    @Implementation
    @Override
    protected void setDataSource(String path) {
        if (path == null || !new File(path).isFile()) {
            throw new IllegalArgumentException("No such file: " + path);
        }
        this.path = path;
        this.probe = null;
    }

    @Implementation
    @Override
    protected void setDataSource(Context context, Uri uri) {
        setDataSource(MediaStoreProvider.pathOf(context, uri));
    }

    /** The file that the descriptor is open on, read whole (as apps pass it: offset 0, any length). */
    @Implementation
    @Override
    protected void setDataSource(FileDescriptor fd, long offset, long length) {
        try {
            Field number = FileDescriptor.class.getDeclaredField("fd");
            number.setAccessible(true);
            setDataSource(Files.readSymbolicLink(Paths.get("/proc/self/fd/" + number.getInt(fd))).toString());
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalArgumentException("Not open on a file: " + fd, e);
        }
    }

    private String source() {
        if (path == null) {
            throw new IllegalStateException("No data source");
        }
        return path;
    }

    private Probe probe() {
        if (probe == null) {
            probe = Probe.of(source());
        }
        return probe;
    }

    @Implementation
    @Override
    protected String extractMetadata(int key) {
        Probe p = probe();
        if (p == null) {
            return null;
        }
        switch (key) {
            case MediaMetadataRetriever.METADATA_KEY_DURATION:
                return Long.toString(p.durationMs);
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH:
                return p.hasVideo ? Integer.toString(p.width) : null;
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT:
                return p.hasVideo ? Integer.toString(p.height) : null;
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION:
                return p.hasVideo ? Integer.toString(p.rotation) : null;
            case MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO:
                return p.hasAudio ? "yes" : null;
            case MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO:
                return p.hasVideo ? "yes" : null;
            case MediaMetadataRetriever.METADATA_KEY_TITLE:
                return p.title;
            case MediaMetadataRetriever.METADATA_KEY_ARTIST:
                return p.artist;
            case MediaMetadataRetriever.METADATA_KEY_MIMETYPE:
                return MediaStoreProvider.mimeOf(path);
            // Other keys, such as the bitrate, give null in this stub even when the media holds
            // them, unlike Android, which returns whatever the file records for them.
            default:
                return null;
        }
    }

    @Implementation
    @Override
    protected Bitmap getFrameAtTime(long timeUs, int option, MediaMetadataRetriever.BitmapParams params) {
        // The option and params are ignored here, so the frame comes from timeUs alone, unlike
        // Android, which uses the option to choose a nearby sync frame or the exact frame.
        return Probe.frame(source(), timeUs);
    }

    @Implementation
    @Override
    protected Bitmap getFrameAtTime(long timeUs, int option) {
        return getFrameAtTime(timeUs, option, null);
    }

    @Implementation
    @Override
    protected Bitmap getFrameAtTime() {
        return getFrameAtTime(-1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, null);
    }

    /** The frame scaled to fit dstWidth x dstHeight, keeping its aspect ratio. */
    @Implementation
    @Override
    protected Bitmap getScaledFrameAtTime(long timeUs, int option, int dstWidth, int dstHeight) {
        Bitmap frame = getFrameAtTime(timeUs, option, null);
        if (frame == null) {
            return null;
        }
        float scale = Math.min(dstWidth / (float) frame.getWidth(), dstHeight / (float) frame.getHeight());
        return Bitmap.createScaledBitmap(frame, Math.max(1, Math.round(frame.getWidth() * scale)),
                Math.max(1, Math.round(frame.getHeight() * scale)), true);
    }

    @Implementation
    protected Bitmap getScaledFrameAtTime(long timeUs, int option, int dstWidth, int dstHeight,
            MediaMetadataRetriever.BitmapParams params) {
        return getScaledFrameAtTime(timeUs, option, dstWidth, dstHeight);
    }

    @Implementation
    protected byte[] getEmbeddedPicture() {
        // Always null in this stub, unlike Android, which returns the bytes of the file's embedded
        // artwork when it has some.
        return null;
    }
}
