/*
 * Runs when the interstitial shown for the side-by-side option is closed. It makes a call on the
 * player of the activity held by PickerOptionListener, requests a new ad on the same
 * InterstitialAd object, and opens SideBySideActivity with the selected video's uri as the "uri"
 * extra. Load failures go only to the superclass.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.Intent;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.smart.video.editor.vlogMakerPro.Utils.AdHelper;

class SideBySideAdListener extends AdListener {

    final PickerOptionListener listener;

    SideBySideAdListener(PickerOptionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        this.listener.activity.player.a();
        AdRequest.Builder builder = (new AdRequest.Builder()).addNetworkExtrasBundle(AdMobAdapter.class, AdHelper.getNetworkExtras(this.listener.activity));
        this.listener.activity.interstitialAd.loadAd(builder.build());
        Intent intent = new Intent(this.listener.activity, SideBySideActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("uri", this.listener.activity.selectedUri.toString());
        this.listener.activity.startActivity(intent);
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
    }
}
