package com.smart.video.editor.vlogMakerPro.Utils;

/**
 * Codes of the home screen's actions. Each is also used as the permission request code of its
 * action, so they are distinct and differ from the screen's other request codes (0, 100, 700,
 * 800, 1400, 3400).
 */
public final class ActionCodes {
    /**
     * The codes run from 201 to 211. A new code must avoid these and the screen's other codes
     * listed above.
     */
    public static final int TRIM = 201;
    public static final int ADD_AUDIO = 202;
    public static final int CROP = 203;
    public static final int JOIN = 204;
    public static final int SPEED = 205;
    public static final int STICKERS = 206;
    public static final int CONVERT = 207;
    public static final int GALLERY = 208;
    public static final int PICK_VIDEO = 209;
    public static final int CAPTURE_VIDEO = 210;
    public static final int REVERSE = 211;

    private ActionCodes() {
    }
}
