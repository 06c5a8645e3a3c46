// Stands in for the device's service manager as seen through every Context (a Robolectric shadow
// of android.app.ContextImpl that keeps the rest of Robolectric's own): started services are
// created and run, bound ones get their real binder, stopped ones are destroyed. See Device.
package device;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class ShadowContext extends ShadowContextImpl {

    @Implementation
    @Override
    protected ComponentName startService(Intent service) {
        ComponentName cn = super.startService(service);
        Device.startService(service);
        return cn;
    }

    @Implementation
    @Override
    protected boolean stopService(Intent name) {
        super.stopService(name);
        return Device.stopService(name);
    }

    @Implementation
    @Override
    protected boolean bindService(Intent service, ServiceConnection conn, int flags) {
        return Device.bindService(service, conn, flags);
    }

    @Implementation
    @Override
    protected void unbindService(ServiceConnection conn) {
        Device.unbindService(conn);
    }
}
