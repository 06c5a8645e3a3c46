/*
 * Forwards a tap on a side-by-side row to the hosting SideBySideActivity, passing the adapter's
 * item list and the row's position.
 */
package com.smart.video.editor.vlogMakerPro.Adapters;

import android.view.View;

import com.smart.video.editor.vlogMakerPro.Activities.SideBySideActivity;

class ClipClickListener implements View.OnClickListener {
    final SideBySideAdapter.ViewHolder holder;
    final SideBySideAdapter adapter;

    ClipClickListener(SideBySideAdapter.ViewHolder viewHolder, SideBySideAdapter sideBySideAdapter) {
        this.holder = viewHolder;
        this.adapter = sideBySideAdapter;
    }

    /**
     * The position is read at tap time, so it follows the row's current slot; the cast throws
     * unless the adapter's context is a SideBySideActivity.
     */
    @Override
    public void onClick(View view) {
    ((SideBySideActivity) adapter.context).showClipOptions(adapter.items, holder.getAdapterPosition());
    }
}
