// Stand-in for ExoPlayer's SimpleExoPlayer: keeps the player's state; decodes nothing.
package com.google.android.exoplayer2;

import android.os.SystemClock;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

/**
 * The position runs with the clock, times the speed, while a prepared, unreleased player plays.
 */
public class SimpleExoPlayer {
    private ExtractorMediaSource source;
    private boolean playWhenReady;
    private boolean released;
    private float volume = 1f;
    private PlaybackParameters parameters = new PlaybackParameters(1f, 1f);
    private long positionMs;
    private long runningSince = -1;

    SimpleExoPlayer() {
    }

    public void prepare(ExtractorMediaSource mediaSource) {
        source = mediaSource;
        positionMs = 0;
        restartClock();
    }

    /** Releases the player: it stops and plays no more. */
    public void a() {
        positionMs = getCurrentPosition();
        released = true;
        restartClock();
    }

    /** Sets play-when-ready. */
    public void b(boolean play) {
        positionMs = getCurrentPosition();
        playWhenReady = play;
        restartClock();
    }

    /** Play-when-ready. */
    public boolean G() {
        return playWhenReady;
    }

    public void pause() {
        b(false);
    }

    /** Seeks to positionMs. */
    public void a(long positionMs) {
        this.positionMs = Math.max(0, positionMs);
        restartClock();
    }

    /** Sets the volume, 0 to 1. */
    public void a(float volume) {
        this.volume = volume;
    }

    public void a(PlaybackParameters parameters) {
        positionMs = getCurrentPosition();
        this.parameters = parameters;
        restartClock();
    }

    /**
     * The position keeps growing past the media's end in this stub, since no duration is known,
     * unlike ExoPlayer, which stops at the end.
     */
    public long getCurrentPosition() {
        if (runningSince < 0) {
            return positionMs;
        }
        return positionMs + (long) ((SystemClock.elapsedRealtime() - runningSince) * parameters.speed);
    }

    public ExtractorMediaSource getMediaSource() {
        return source;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public float getVolume() {
        return volume;
    }

    public PlaybackParameters getPlaybackParameters() {
        return parameters;
    }

    public boolean isReleased() {
        return released;
    }

    private void restartClock() {
        runningSince = playWhenReady && source != null && !released ? SystemClock.elapsedRealtime() : -1;
    }
}
