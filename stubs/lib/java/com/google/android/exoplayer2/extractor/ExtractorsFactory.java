// Stand-in for ExoPlayer's ExtractorsFactory: a type only; nothing is extracted.
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
