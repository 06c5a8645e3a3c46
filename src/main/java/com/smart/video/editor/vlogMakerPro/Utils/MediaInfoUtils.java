package com.smart.video.editor.vlogMakerPro.Utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.IOException;

/**
 * Reads a video's file path and duration from its uri.
 */
public final class MediaInfoUtils {

    private MediaInfoUtils() {
    }

    /**
     * The file path of a file uri, or the "_data" column of a content uri; "" when unknown.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return "";
        }
        // A file uri gives its path directly, with no resolver query.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath() == null ? "" : uri.getPath();
        }
        // Any other uri is queried for "_data". The cursor is null when the provider can't answer.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
        if (cursor == null) {
            return "";
        }
        try {
            int column = cursor.getColumnIndex("_data");
            // A missing column (index -1), an empty cursor and a null value all give "".
            if (column >= 0 && cursor.moveToFirst() && cursor.getString(column) != null) {
                return cursor.getString(column);
            }
            return "";
        } finally {
            // Closed on every return path.
            cursor.close();
        }
    }

    /**
     * The duration in whole seconds (12345 ms gives 12); 0 when the metadata has none.
     */
    public static int getDuration(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The value is truncated, not rounded: 12999 ms gives 12. A non-numeric value or an
            // unreadable source throws after the retriever is released.
            return millis == null ? 0 : (int) (Long.parseLong(millis) / 1000);
        } finally {
            release(retriever);
        }
    }

    /**
     * A failure to release is ignored, so it never replaces the caller's result or exception.
     */
    public static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (IOException ignored) {
        }
    }
}
