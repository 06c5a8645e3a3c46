// Stand-in for ExoPlayer's DefaultDataSourceFactory: a type only; no data is read.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory {
    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
