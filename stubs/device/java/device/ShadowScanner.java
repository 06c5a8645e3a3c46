// Stands in for the device's media scanner behind android.media.MediaScannerConnection.scanFile
// (a Robolectric shadow): each path is indexed into the media store (or removed from it when the
// file is gone), then the listener hears of it on the main looper.
package device;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MediaScannerConnection.class)
public class ShadowScanner {

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
            MediaScannerConnection.OnScanCompletedListener callback) {
        Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> {
            for (String path : paths) {
                Uri uri = MediaStoreProvider.index(app, path);
                if (callback != null) {
                    callback.onScanCompleted(path, uri);
                }
            }
        });
    }
}
