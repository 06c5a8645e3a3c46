/*
 * Runs when the interstitial shown for the merge option is closed. It makes a call on the player
 * of the activity held by PickerOptionListener, requests a new interstitial, and opens
 * MergeActivity with that activity's selected video.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.Intent;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.smart.video.editor.vlogMakerPro.Utils.AdHelper;

class MergeAdListener extends AdListener {

    final PickerOptionListener listener;

    MergeAdListener(PickerOptionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        this.listener.activity.player.a();
        AdRequest.Builder builder = (new AdRequest.Builder()).addNetworkExtrasBundle(AdMobAdapter.class, AdHelper.getNetworkExtras(this.listener.activity));
        // The same InterstitialAd object is loaded again right after closing, so it can be shown
        // for a later option.
        this.listener.activity.interstitialAd.loadAd(builder.build());
        // The selected video's uri is passed as the "uri" extra.
        Intent intent = new Intent(this.listener.activity, MergeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("uri", this.listener.activity.selectedUri.toString());
        this.listener.activity.startActivity(intent);
    }
}
