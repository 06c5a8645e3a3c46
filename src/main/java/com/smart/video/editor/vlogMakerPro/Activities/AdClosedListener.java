/*
 * Once the interstitial shown from the video picker is closed, requests a new ad and opens the
 * stickers screen for the picker's selected video.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.Intent;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.smart.video.editor.vlogMakerPro.Utils.AdHelper;

class AdClosedListener extends AdListener {
    final VideoPickerActivity activity;

    AdClosedListener(VideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // The next ad starts loading as soon as this one closes. The network extras come from
        // AdHelper.
        AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class,
                AdHelper.getNetworkExtras(activity)).build();
        activity.interstitialAd.loadAd(request);
        Intent intent = new Intent(activity, StickersActivity.class);
        // The URI is passed as a string, so StickersActivity has to parse it back.
        intent.putExtra("uri", activity.selectedUri.toString());
        activity.startActivity(intent);
    }
}
