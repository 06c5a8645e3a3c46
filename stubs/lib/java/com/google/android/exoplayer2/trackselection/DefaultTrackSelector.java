// Stand-in for ExoPlayer's DefaultTrackSelector: a type only; no tracks are selected.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
    public DefaultTrackSelector(AdaptiveTrackSelection.Factory factory) {
    }
}
