package com.smart.video.editor.vlogMakerPro.Activities;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.infinity.video.editor.vlogMakerPro.R;

/**
 * Shows each newly loaded native ad in the placeholder, replacing the one before it.
 */
class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    final ProgressBarActivity activity;

    NativeAdLoadedListener(ProgressBarActivity progressbaractivity) {
        this.activity = progressbaractivity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiednativead) {
        // The previous ad is destroyed before its reference is overwritten, so only one native ad
        // is kept at a time.
        if (this.activity.nativeAd != null) {
            this.activity.nativeAd.destroy();
        }
        this.activity.nativeAd = unifiednativead;
        FrameLayout framelayout = (FrameLayout) this.activity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView unifiednativeadview = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.new_sample, null);
        unifiednativeadview.setNativeAd(unifiednativead);
        // The placeholder is cleared so that only the new ad view is shown.
        framelayout.removeAllViews();
        framelayout.addView(unifiednativeadview);
    }
}
