package com.smart.video.editor.vlogMakerPro.Utils;

import android.content.Context;
import android.os.Bundle;

/**
 * Ad request helpers. The ad service is a stand-in here (no ad ever loads).
 */
public final class AdHelper {

    /**
     * Holds only static helpers.
     */
    private AdHelper() {
    }

    /**
     * Extras for the AdMob adapter: asks for non-personalized ads.
     */
    public static Bundle getNetworkExtras(Context context) {
        // A new Bundle on each call, so callers may add to it.
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    /**
     * Nothing to set up: the ad service is a stand-in.
     */
    public static void initialize(Context context) {
    }
}
