// Stand-in for ExoPlayer's DefaultBandwidthMeter: a type only; nothing is measured.
package com.google.android.exoplayer2.upstream;

public class DefaultBandwidthMeter {
}
