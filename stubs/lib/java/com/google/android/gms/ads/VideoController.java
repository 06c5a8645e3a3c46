// Stand-in for the AdMob VideoController: a native ad's video, which never exists here.
package com.google.android.gms.ads;

public class VideoController {
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
