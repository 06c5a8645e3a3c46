// Stand-in for ExoPlayer's DefaultExtractorsFactory: a type only; nothing is extracted.
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory implements ExtractorsFactory {
}
