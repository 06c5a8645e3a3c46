/*
 * Reacts to a choice in the picker's single-choice dialog. Position 0 leads to the side-by-side
 * screen and position 1 to the merge screen.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.smart.video.editor.vlogMakerPro.Utils.AdHelper;

class PickerOptionListener implements MaterialDialog.ListCallbackSingleChoice {
    final VideoPickerActivity activity;

    PickerOptionListener(VideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        Intent intent;
        // If an interstitial is loaded it is shown and an ad listener is set. Otherwise the player
        // is paused, a new ad request starts, and the target screen opens at once with the
        // selected URI as a string.
        if (position == 0) {
            if (activity.interstitialAd.isLoaded()) {
                activity.interstitialAd.show();
                activity.interstitialAd.setAdListener(new SideBySideAdListener(this));
            } else {
                activity.player.pause();
                AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class,
                        AdHelper.getNetworkExtras(activity)).build();
                activity.interstitialAd.loadAd(adRequest);
                intent = new Intent(activity, SideBySideActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is added to the launch intent.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("uri", activity.selectedUri.toString());
                activity.startActivity(intent);
            }
        }
        // Any position other than 0 or 1 falls through both branches and does nothing.
        if (position == 1) {
            if (activity.interstitialAd.isLoaded()) {
                activity.interstitialAd.show();
                activity.interstitialAd.setAdListener(new MergeAdListener(this));
            } else {
                activity.player.pause();
                AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class,
                        AdHelper.getNetworkExtras(activity)).build();
                activity.interstitialAd.loadAd(adRequest);
                intent = new Intent(activity, MergeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("uri", activity.selectedUri.toString());
                activity.startActivity(intent);
            }
        }
        // Returning true accepts the selection in the MaterialDialog single-choice callback.
        return true;
    }
}
