package com.smart.video.editor.vlogMakerPro.Utils;

/**
 * An adapter whose rows can be reordered by dragging and removed by swiping.
 */
public interface ItemTouchAdapter {
    /** Moves the row at fromPosition to toPosition; true when it moved. */
    boolean moveItem(int fromPosition, int toPosition);

    /**
     * Removes the row at position, as asked for by a swipe.
     */
    void removeItem(int position);
}
