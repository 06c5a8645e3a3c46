/*
 * Opens item options in the hosting MergeActivity for the tapped row of a RecyclerListAdapter,
 * passing the full item list and the row's current position.
 */
package com.smart.video.editor.vlogMakerPro.Adapters;

import android.view.View;

import com.smart.video.editor.vlogMakerPro.Activities.MergeActivity;

class ItemMenuClickListener implements View.OnClickListener {
    final RecyclerListAdapter.ItemViewHolder holder;
    final RecyclerListAdapter adapter;

    ItemMenuClickListener(RecyclerListAdapter.ItemViewHolder itemViewHolder, RecyclerListAdapter recyclerListAdapter) {
        this.holder = itemViewHolder;
        this.adapter = recyclerListAdapter;
    }

    /**
     * The cast throws unless the adapter's context is a MergeActivity.
     */
    @Override
    public void onClick(View view) {
        ((MergeActivity) adapter.context).showItemOptions(adapter.items,
                holder.getAdapterPosition());
    }
}
