// Stands in for the device's media store (the ContentProvider behind authority "media" and
// android.provider.MediaStore's uris) and for its media scanner's indexing of one file.
package device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Locale;

/**
 * Tables video, audio and images (in memory, one store per application) served at
 * content://media/<volume>/{video,audio,images}/media[/<id>].
 */
public class MediaStoreProvider extends ContentProvider {
    static final String[] TABLES = {"video", "audio", "images"};
    static final Uri[] URIS = {MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.EXTERNAL_CONTENT_URI};
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        for (int i = 0; i < TABLES.length; i++) {
            MATCHER.addURI("media", "*/" + TABLES[i] + "/media", 2 * i);
            MATCHER.addURI("media", "*/" + TABLES[i] + "/media/#", 2 * i + 1);
        }
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase d) {
                for (String t : TABLES) {
                    d.execSQL("CREATE TABLE " + t + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                            + " _display_name TEXT, title TEXT, artist TEXT, bucket_display_name TEXT,"
                            + " datetaken INTEGER, mime_type TEXT, duration INTEGER)");
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase d, int from, int to) {
            }
        }.getWritableDatabase();
        return true;
    }

    private static int match(Uri uri) {
        int m = MATCHER.match(uri);
        if (m < 0) {
            throw new IllegalArgumentException("Unknown media uri " + uri);
        }
        return m;
    }

    /** Selection for the uri: an item uri adds "_id = its id" to the caller's selection. */
    private static String where(Uri uri, String selection) {
        if (match(uri) % 2 == 0) {
            return selection;
        }
        return "_id=?" + (selection == null || selection.isEmpty() ? "" : " AND (" + selection + ")");
    }

    private static String[] args(Uri uri, String[] selectionArgs) {
        if (match(uri) % 2 == 0) {
            return selectionArgs;
        }
        int n = selectionArgs == null ? 0 : selectionArgs.length;
        String[] all = new String[n + 1];
        all[0] = uri.getLastPathSegment();
        if (n > 0) {
            System.arraycopy(selectionArgs, 0, all, 1, n);
        }
        return all;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor c = db.query(TABLES[match(uri) / 2], projection, where(uri, selection), args(uri, selectionArgs),
                null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Inserts, updates and deletes here never call notifyChange, so observers and cursors
        // watching these uris are not told of changes, unlike the device's media store, which
        // notifies them.
        long id = db.insert(TABLES[match(uri) / 2], null, values);
        // The returned uri is always under the external volume, whatever volume the given uri
        // named, while the device's media store answers under the volume that was asked for.
        return id < 0 ? null : ContentUris.withAppendedId(URIS[match(uri) / 2], id);
    }

    /** Deletes the rows and, as the device's media store does, their files. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = TABLES[match(uri) / 2];
        try (Cursor c = db.query(table, new String[]{"_data"}, where(uri, selection), args(uri, selectionArgs),
                null, null, null)) {
            while (c.moveToNext()) {
                if (c.getString(0) != null) {
                    new File(c.getString(0)).delete();
                }
            }
        }
        return db.delete(table, where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(TABLES[match(uri) / 2], values, where(uri, selection), args(uri, selectionArgs));
    }

    /** Opens the file of an item uri for reading (ContentResolver.openInputStream). */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = pathOf(getContext(), uri);
        if (path == null) {
            throw new FileNotFoundException(uri.toString());
        }
        // The mode argument is ignored and the file always opens read-only, unlike the device's
        // media store, which also opens items for writing when asked.
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // Gives null for every uri, unlike the device's media store, which reports a MIME type for
        // its table and item uris.
        return null;
    }

    /** 0 video, 1 audio, 2 images, -1 another kind of file; by the file's extension. */
    static int kindOf(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        if (ext.matches("mp4|m4v|3gp|mkv|webm|mov|avi|ts")) {
            return 0;
        }
        if (ext.matches("mp3|m4a|aac|wav|ogg|oga|flac|amr|opus")) {
            return 1;
        }
        return ext.matches("jpg|jpeg|png|gif|webp|bmp") ? 2 : -1;
    }

    static String mimeOf(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "mp4": case "m4v": return "video/mp4";
            case "3gp": return "video/3gpp";
            case "mkv": return "video/x-matroska";
            case "webm": return "video/webm";
            case "mov": return "video/quicktime";
            case "mp3": return "audio/mpeg";
            case "m4a": return "audio/mp4";
            case "aac": return "audio/aac";
            case "wav": return "audio/x-wav";
            case "ogg": case "oga": case "opus": return "audio/ogg";
            case "jpg": case "jpeg": return "image/jpeg";
            default: return (kindOf(path) == 2 ? "image/" : kindOf(path) == 1 ? "audio/" : "video/") + ext;
        }
    }

    /**
     * What the media scanner does for one path: an existing file of a known kind is added (or
     * refreshed) and its content uri returned; a missing file is removed from every table (null).
     */
    static Uri index(Context ctx, String path) {
        File file = new File(path);
        String[] arg = {file.getAbsolutePath()};
        if (!file.isFile()) {
            for (Uri u : URIS) {
                ctx.getContentResolver().delete(u, "_data=?", arg);
            }
            return null;
        }
        int kind = kindOf(path);
        if (kind < 0) {
            return null;
        }
        String name = file.getName();
        ContentValues v = new ContentValues();
        v.put("_data", file.getAbsolutePath());
        v.put("_display_name", name);
        v.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        v.put("bucket_display_name", file.getParentFile() == null ? null : file.getParentFile().getName());
        v.put("datetaken", System.currentTimeMillis());
        v.put("mime_type", mimeOf(path));
        if (kind < 2) {
            Probe p = Probe.of(file.getAbsolutePath());
            if (p != null) {
                v.put("duration", p.durationMs);
                v.put("artist", p.artist);
            }
        }
        try (Cursor c = ctx.getContentResolver().query(URIS[kind], new String[]{"_id"}, "_data=?", arg, null)) {
            if (c.moveToFirst()) {
                Uri item = ContentUris.withAppendedId(URIS[kind], c.getLong(0));
                ctx.getContentResolver().update(item, v, null, null);
                return item;
            }
        }
        return ctx.getContentResolver().insert(URIS[kind], v);
    }

    /** The file path of a content uri ("_data"), of a file uri, or the string itself otherwise. */
    static String pathOf(Context ctx, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            try (Cursor c = ctx.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
                return c != null && c.moveToFirst() ? c.getString(0) : null;
            }
        }
        return "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }
}
