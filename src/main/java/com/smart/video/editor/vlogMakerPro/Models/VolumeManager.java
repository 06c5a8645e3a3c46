package com.smart.video.editor.vlogMakerPro.Models;

/**
 * The volumes of the two side-by-side clips, as set on their seek bars (0 to 1).
 */
public final class VolumeManager {
    /**
     * A single instance, created when the class loads and shared by all screens.
     */
    private static final VolumeManager INSTANCE = new VolumeManager();

    /**
     * Both clips start at full volume, 1.0.
     */
    private float firstVolume = 1.0f;
    private float secondVolume = 1.0f;

    private VolumeManager() {
    }

    public static VolumeManager getInstance() {
        return INSTANCE;
    }

    public float getFirstVolume() {
        return firstVolume;
    }

    public void setFirstVolume(float volume) {
        this.firstVolume = volume;
    }

    public float getSecondVolume() {
        return secondVolume;
    }

    public void setSecondVolume(float volume) {
        this.secondVolume = volume;
    }
}
