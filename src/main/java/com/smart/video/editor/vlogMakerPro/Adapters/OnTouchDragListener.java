/*
 * Starts a drag on a RecyclerListAdapter row as soon as a finger touches the attached view, by
 * passing the row's holder to the adapter's drag callback.
 */
package com.smart.video.editor.vlogMakerPro.Adapters;

import android.view.MotionEvent;
import android.view.View;

import android.support.v4.view.MotionEventCompat;

class OnTouchDragListener implements View.OnTouchListener {
    final RecyclerListAdapter adapter;
    final RecyclerListAdapter.ItemViewHolder holder;

    OnTouchDragListener(RecyclerListAdapter recyclerListAdapter, RecyclerListAdapter.ItemViewHolder itemViewHolder) {
        this.adapter = recyclerListAdapter;
        this.holder = itemViewHolder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only the down action starts the drag.
        if (MotionEventCompat.getActionMasked(motionEvent) == MotionEvent.ACTION_DOWN) {
            adapter.callback.onStartDrag(holder);
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        return false;
    }
}
