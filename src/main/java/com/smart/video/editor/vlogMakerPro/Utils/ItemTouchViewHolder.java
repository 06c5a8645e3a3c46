package com.smart.video.editor.vlogMakerPro.Utils;

/**
 * A row that shows when it is picked up for a drag or swipe, and when it is let go.
 */
public interface ItemTouchViewHolder {
    /**
     * Called when this row is picked up.
     */
    void onItemSelected();

    /**
     * Called after the row is let go and its view reset.
     */
    void onItemClear();
}
