package com.smart.video.editor.vlogMakerPro.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

/**
 * Takes a frame of a video to show as its thumbnail.
 */
public final class VideoThumbnailLoader {

    private VideoThumbnailLoader() {
    }

    /**
     * A frame of the video, or null when it can't be read.
     */
    public static Bitmap loadThumbnail(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            // May be null when no frame can be decoded.
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            // Released on every path, the null return included.
            MediaInfoUtils.release(retriever);
        }
    }
}
