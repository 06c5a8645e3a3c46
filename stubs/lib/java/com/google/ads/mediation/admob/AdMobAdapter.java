// Stand-in for the AdMob mediation adapter: names whose network extras a request carries.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
