// Stand-in for the AdMob AdRequest: a request that no ad ever answers.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    /** The error code a load reports: no ad to show. */
    private static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) {
            // The extras are dropped.
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }

    /** Tells listener, on the main thread, that no ad was loaded. */
    static void reportNoFill(AdListener listener) {
        if (listener != null) {
            new android.os.Handler(android.os.Looper.getMainLooper())
                    .post(() -> listener.onAdFailedToLoad(ERROR_CODE_NO_FILL));
        }
    }
}
