// Stands in for the parts of the device that run beside the app's process: the media store
// provider, the app's own manifest providers created at start, the scan-file broadcast receiver of the media scanner, and MediaPlayer's media info
// (durations read by ffprobe). Robolectric makes it the application (robolectric.properties).
package device;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

public class DeviceApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Device.reset();
        clearFileProviderCache();
        createProviders();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        IntentFilter scan = new IntentFilter(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scan.addDataScheme("file");
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The file is indexed as soon as the broadcast arrives, on the main looper; the
                // device's media scanner works in its own process and finishes later.
                MediaStoreProvider.index(context.getApplicationContext(), intent.getData().getPath());
            }
        }, scan, Context.RECEIVER_EXPORTED);
        ShadowMediaPlayer.setMediaInfoProvider(this::mediaInfo);
        // A call in a state that does not allow it fails as on a phone (error state, onError).
        System.setProperty("robolectric.shadowMediaPlayer.invalidStateBehavior", "EMULATE");
    }

    /**
     * A new process starts with FileProvider's static path cache empty; the tests share one JVM, and
     * each test has its own external storage folder, so the cache is emptied here.
     */
    private static void clearFileProviderCache() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Creates the manifest's providers, as the system does when the app starts (Picasso's takes its context so). */
    private void createProviders() {
        try {
            ProviderInfo[] providers = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo p : providers == null ? new ProviderInfo[0] : providers) {
                getContentResolver().acquireContentProviderClient(p.authority).close();
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The real duration of whatever file the data source names (path, file uri or media uri). */
    private ShadowMediaPlayer.MediaInfo mediaInfo(DataSource source) {
        try {
            Field f = DataSource.class.getDeclaredField("dataSource");
            f.setAccessible(true);
            String path = MediaStoreProvider.pathOf(this, Uri.parse((String) f.get(source)));
            Probe p = path == null || !new File(path).isFile() ? null : Probe.of(path);
            return p == null ? null : new ShadowMediaPlayer.MediaInfo((int) p.durationMs, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
