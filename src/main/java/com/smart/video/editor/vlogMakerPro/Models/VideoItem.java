package com.smart.video.editor.vlogMakerPro.Models;

import android.graphics.Bitmap;

/**
 * One video entry of a list: the gallery grid, the merge list and the side-by-side clips.
 */
public class VideoItem {
    /**
     * Every field stays null, false or 0 until set.
     */
    private String uri;
    private String path;
    private String name;
    private String data;
    private boolean selected;
    private Bitmap thumbnail;
    private float volume;

    /** The video's uri, as a string. */
    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** The thumbnail shown for the entry. */
    public Bitmap getBitmap() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    /** What the gallery grid loads as the entry's image: the video file's path. */
    public String getImage() {
        return path;
    }
}
