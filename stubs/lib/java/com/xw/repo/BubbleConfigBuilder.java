// Stand-in for BubbleSeekBar's BubbleConfigBuilder: sets the bar's range.
package com.xw.repo;

public class BubbleConfigBuilder {
    private final BubbleSeekBar bar;
    private float min;
    private float max;

    BubbleConfigBuilder(BubbleSeekBar bar) {
        this.bar = bar;
        min = bar.min;
        max = bar.max;
    }

    /** Sets the minimum. */
    public BubbleConfigBuilder b(float min) {
        this.min = min;
        return this;
    }

    /** Sets the maximum. */
    public BubbleConfigBuilder a(float max) {
        this.max = max;
        return this;
    }

    /** A bubble display option; a plain seek bar has nothing to change. */
    public BubbleConfigBuilder b() {
        return this;
    }

    /** A bubble display option; a plain seek bar has nothing to change. */
    public BubbleConfigBuilder c() {
        return this;
    }

    /** Applies the range to the bar. */
    public void a() {
        bar.applyRange(min, max);
    }
}
