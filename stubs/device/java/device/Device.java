// Stands in for the Android device around the app (what the launcher, the activity manager, the
// permission dialog, the system's pickers and camera, and the service manager do), driving the
// app's activities and services under Robolectric for the start (AppStart) and for the tests.
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The device. Call everything from the test thread (Robolectric's main thread).
 * <pre>
 * Activity launch()                  start the app from the manifest's launcher intent (then pump);
 *                                    the launched activity
 * void pump()                        run what is due on the main looper, then settle activities until
 *                                    nothing changes: launch started ones (back stack, CLEAR_TOP),
 *                                    finish finished ones (results go back to their caller), answer
 *                                    permission requests and the system's pick/capture intents
 * boolean runUntil(cond, timeoutMs)  pump, let real time pass (also on the looper clock) until cond
 *                                    holds; false on timeout. Use it to wait for ffmpeg and threads
 * Activity current()                 the foreground activity, or null
 * Uri willPick(File)                 index the file into the media store and queue it as the next
 *                                    answer to a PICK / GET_CONTENT / VIDEO_CAPTURE of its kind
 *                                    (video, audio, image); with none queued the answer is CANCELED
 * Uri index(File)                    index a file into the media store (what the scanner does)
 * List&lt;Intent&gt; unanswered()          system intents recorded and not answered (SEND/VIEW choosers...)
 * void grantAll()                    hold every permission the manifest asks for (none at start)
 * void denyPermissions(boolean)      answer permission requests with "denied" (default: granted)
 * &lt;T&gt; T service(Class&lt;T&gt;)            the live instance of a started or bound service, or null
 * File snapshot(File png)            draw the current screen at the display size into a PNG
 * </pre>
 */
public final class Device {
    private static final List<Entry> stack = new ArrayList<>();
    private static final List<Uri> picks = new ArrayList<>();
    private static final List<Intent> unanswered = new ArrayList<>();
    private static final Map<ComponentName, Running> services = new LinkedHashMap<>();
    private static final List<Runnable> serviceOps = new ArrayList<>();
    private static boolean inServiceOps;
    private static boolean deny;

    private Device() {
    }

    /** One activity of the back stack. */
    private static final class Entry {
        ActivityController<? extends Activity> ctl;
        Activity act;
        Intent intent;
        /** The activity that started this one for a result, or null. */
        Entry caller;
        boolean resumed;
        boolean stopped;
    }

    /** One created service. */
    private static final class Running {
        ServiceController<? extends Service> ctl;
        int starts;
        boolean started;
        final List<ServiceConnection> conns = new ArrayList<>();
    }

    /** Called by DeviceApp for each new application (each test). */
    static void reset() {
        stack.clear();
        picks.clear();
        unanswered.clear();
        services.clear();
        serviceOps.clear();
        inServiceOps = false;
        deny = false;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        if (intent == null) {
            throw new IllegalStateException("The manifest has no launcher activity");
        }
        start(intent, null, -1);
        Activity launched = current();
        pump();
        return launched;
    }

    public static Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).act;
    }

    public static void pump() {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!step()) {
                return;
            }
        }
        throw new IllegalStateException("The app does not settle");
    }

    public static boolean runUntil(BooleanSupplier cond, long timeoutMs) {
        long begin = System.currentTimeMillis();
        long last = begin;
        while (true) {
            pump();
            if (cond.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() - begin > timeoutMs) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
        }
    }

    public static Uri willPick(File file) {
        Uri uri = index(file);
        if (uri == null) {
            throw new IllegalArgumentException("Not a media file: " + file);
        }
        picks.add(uri);
        return uri;
    }

    public static Uri index(File file) {
        return MediaStoreProvider.index(app(), file.getAbsolutePath());
    }

    public static List<Intent> unanswered() {
        return Collections.unmodifiableList(unanswered);
    }

    public static void grantAll() {
        try {
            PackageInfo info = app().getPackageManager().getPackageInfo(app().getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                shadowOf(app()).grantPermissions(info.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void denyPermissions(boolean denied) {
        deny = denied;
    }

    public static <T> T service(Class<T> cls) {
        for (Running r : services.values()) {
            if (cls.isInstance(r.ctl.get())) {
                return cls.cast(r.ctl.get());
            }
        }
        return null;
    }

    public static File snapshot(File png) throws IOException {
        View root = current().getWindow().getDecorView();
        DisplayMetrics dm = current().getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, dm.widthPixels, dm.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    // ---- activities ----

    /** One settling round; true if anything happened. */
    private static boolean step() {
        ShadowApplication shadowApp = shadowOf(app());
        List<IntentForResult> started = new ArrayList<>();
        for (IntentForResult r; (r = shadowApp.getNextStartedActivityForResult()) != null; ) {
            started.add(r);
        }
        shadowApp.clearNextStartedActivities();
        Entry caller = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        boolean did = !started.isEmpty();
        for (IntentForResult r : started) {
            start(r.intent, caller, r.requestCode);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (i < stack.size() && stack.get(i).act.isFinishing()) {
                finish(stack.get(i));
                did = true;
            }
        }
        return did;
    }

    private static void start(Intent intent, Entry caller, int requestCode) {
        String pkg = app().getPackageName();
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            ResolveInfo ri = app().getPackageManager().resolveActivity(intent, 0);
            if (ri != null && ri.activityInfo != null && pkg.equals(ri.activityInfo.packageName)) {
                cn = new ComponentName(pkg, ri.activityInfo.name);
            }
        }
        if (cn == null || !pkg.equals(cn.getPackageName())) {
            answerSystem(intent, caller, requestCode);
            return;
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(cn.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Standard launch mode: CLEAR_TOP drops the newest instance of the class and all above it.
        int cleared = -1;
        // Launch modes from the manifest and FLAG_ACTIVITY_SINGLE_TOP are not read, so the
        // matching instance is always destroyed and recreated. Android with SINGLE_TOP keeps that
        // instance and calls onNewIntent instead.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0 && cleared < 0; i--) {
                if (stack.get(i).act.getClass() == cls) {
                    cleared = i;
                }
            }
        }
        Entry top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (top != null) {
            pause(top);
        }
        Entry e = new Entry();
        e.intent = intent;
        e.caller = requestCode >= 0 ? caller : null;
        e.ctl = Robolectric.buildActivity(cls, intent);
        e.act = e.ctl.get();
        e.ctl.setup();
        e.resumed = true;
        if (cleared >= 0) {
            List<Entry> gone = new ArrayList<>(stack.subList(cleared, stack.size()));
            stack.subList(cleared, stack.size()).clear();
            Collections.reverse(gone);
            for (Entry g : gone) {
                destroy(g);
            }
        } else if (top != null) {
            stop(top);
        }
        stack.add(e);
    }

    private static void finish(Entry e) {
        boolean wasTop = stack.get(stack.size() - 1) == e;
        pause(e);
        stack.remove(e);
        Runnable result = null;
        if (e.caller != null && stack.contains(e.caller)) {
            ShadowActivity done = shadowOf(e.act);
            int code = done.getResultCode();
            Intent data = done.getResultIntent();
            Entry caller = e.caller;
            result = () -> shadowOf(caller.act).receiveResult(e.intent, code, data);
        }
        Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (wasTop && below != null) {
            resume(below, below == e.caller ? result : null);
        }
        if (result != null && !(wasTop && below == e.caller)) {
            result.run();
        }
        destroy(e);
    }

    /** What the system does for an intent no app activity handles. */
    private static void answerSystem(Intent intent, Entry caller, int requestCode) {
        Intent inner = intent;
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())
                && intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class) != null) {
            inner = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        }
        String action = inner.getAction();
        boolean capture = MediaStore.ACTION_VIDEO_CAPTURE.equals(action);
        if (caller == null || requestCode < 0) {
            unanswered.add(intent);
        } else if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(action)) {
            // Activity.requestPermissions: the permission dialog answers through the activity result
            String[] names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            int[] results = new int[names.length];
            if (deny) {
                Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            } else {
                shadowOf(app()).grantPermissions(names);
            }
            Intent data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
            cover(caller, false, () -> shadowOf(caller.act).receiveResult(intent, Activity.RESULT_OK, data));
        } else if (capture || Intent.ACTION_PICK.equals(action) || Intent.ACTION_GET_CONTENT.equals(action)) {
            String wanted = (inner.getType() + " " + inner.getData()).toLowerCase(Locale.ROOT);
            String kind = capture || wanted.contains("video") ? "video" : wanted.contains("audio") ? "audio"
                    : wanted.contains("image") ? "images" : null;
            Uri answer = null;
            for (Uri u : picks) {
                if (answer == null && (kind == null || kind.equals(u.getPathSegments().get(1)))) {
                    answer = u;
                }
            }
            picks.remove(answer);
            int code = answer == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
            Intent data = answer == null ? null : new Intent().setData(answer);
            cover(caller, true, () -> shadowOf(caller.act).receiveResult(intent, code, data));
        } else {
            unanswered.add(intent);
        }
    }

    /**
     * A system screen (a dialog, or when stop is set a full screen) covers e while it is on top,
     * then goes away: result runs just before e's onResume.
     */
    private static void cover(Entry e, boolean stop, Runnable result) {
        if (e.resumed && e == stack.get(stack.size() - 1)) {
            pause(e);
            if (stop) {
                stop(e);
            }
            resume(e, result);
        } else {
            result.run();
        }
    }

    private static void pause(Entry e) {
        if (e.resumed) {
            e.ctl.pause();
            e.resumed = false;
        }
    }

    private static void stop(Entry e) {
        pause(e);
        if (!e.stopped) {
            e.ctl.stop();
            e.stopped = true;
        }
    }

    private static void destroy(Entry e) {
        stop(e);
        e.ctl.destroy();
    }

    /** Brings e back to the foreground, running before (if any) just before its onResume. */
    private static void resume(Entry e, Runnable before) {
        if (e.stopped) {
            e.ctl.restart();
            e.stopped = false;
        }
        if (before != null) {
            before.run();
        }
        if (!e.resumed) {
            e.ctl.resume();
            e.resumed = true;
        }
    }

    // ---- services (called by ShadowContext) ----

    /**
     * Service work runs on the main looper in the order asked, never nested (creating a service
     * idles the looper, which would otherwise run a later bind before the start).
     */
    private static void post(Runnable op) {
        serviceOps.add(op);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!inServiceOps) {
                inServiceOps = true;
                try {
                    while (!serviceOps.isEmpty()) {
                        serviceOps.remove(0).run();
                    }
                } finally {
                    inServiceOps = false;
                }
            }
        });
    }

    private static Running running(ComponentName cn, Intent intent) {
        Running r = services.get(cn);
        if (r == null) {
            r = new Running();
            try {
                r.ctl = Robolectric.buildService(Class.forName(cn.getClassName()).asSubclass(Service.class), intent);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            r.ctl.create();
            services.put(cn, r);
        }
        return r;
    }

    static void startService(Intent intent) {
        ComponentName cn = intent.getComponent();
        // An intent with no component is silently ignored here. Android 5.0 and later throws
        // IllegalArgumentException for an implicit service intent.
        if (cn == null) {
            return;
        }
        Intent copy = new Intent(intent);
        post(() -> {
            Running r = running(cn, copy);
            r.started = true;
            r.ctl.get().onStartCommand(copy, 0, ++r.starts);
        });
    }

    static boolean stopService(Intent intent) {
        Running r = intent.getComponent() == null ? null : services.get(intent.getComponent());
        if (r == null) {
            return false;
        }
        r.started = false;
        if (r.conns.isEmpty()) {
            services.remove(intent.getComponent());
            r.ctl.destroy();
        }
        return true;
    }

    static boolean bindService(Intent intent, ServiceConnection conn, int flags) {
        ComponentName cn = intent.getComponent();
        // Returns false for an intent with no component. Android 5.0 and later throws
        // IllegalArgumentException instead.
        if (cn == null) {
            return false;
        }
        Intent copy = new Intent(intent);
        post(() -> {
            // Without BIND_AUTO_CREATE and with no running service, the connection is dropped for
            // good. Android keeps such a binding and connects it once the service is started.
            if (!services.containsKey(cn) && (flags & Context.BIND_AUTO_CREATE) == 0) {
                return;
            }
            Running r = running(cn, copy);
            r.conns.add(conn);
            conn.onServiceConnected(cn, r.ctl.get().onBind(copy));
        });
        return true;
    }

    static void unbindService(ServiceConnection conn) {
        for (Map.Entry<ComponentName, Running> s : new ArrayList<>(services.entrySet())) {
            Running r = s.getValue();
            if (r.conns.remove(conn) && r.conns.isEmpty() && !r.started) {
                services.remove(s.getKey());
                r.ctl.destroy();
            }
        }
    }
}
