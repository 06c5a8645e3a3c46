/*
 * Puts each newly loaded native ad into ProgressBarActivity's placeholder frame, destroying the
 * previous ad first. The new ad is kept on the activity so the next load can destroy it in turn.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.infinity.video.editor.vlogMakerPro.R;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    final ProgressBarActivity activity;

    NativeAdLoadedListener(ProgressBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        if (this.activity.nativeAd != null) {
            this.activity.nativeAd.destroy();
        }
        this.activity.nativeAd = ad;
        FrameLayout placeholder = this.activity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.new_sample, null);
        adView.setNativeAd(ad);
        // Clearing the frame first means only one ad view is shown, however often ads load.
        placeholder.removeAllViews();
        placeholder.addView(adView);
    }
}
