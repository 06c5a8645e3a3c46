/*
 * Opens a popup menu in the hosting GalleryActivity for the tapped grid cell, passing the cell's
 * position, the adapter's items and the holder's image view.
 */
package com.smart.video.editor.vlogMakerPro.Adapters;

import android.view.View;

import com.smart.video.editor.vlogMakerPro.Activities.GalleryActivity;

class OriginalViewClickListener implements View.OnClickListener {
    final AdapterGridSingleLine.OriginalViewHolder holder;
    final AdapterGridSingleLine adapter;

    OriginalViewClickListener(AdapterGridSingleLine.OriginalViewHolder originalViewHolder, AdapterGridSingleLine adapterGridSingleLine) {
        this.holder = originalViewHolder;
        this.adapter = adapterGridSingleLine;
    }

    @Override
    public void onClick(View view) {
        // The cast throws unless the adapter's context is a GalleryActivity.
        GalleryActivity activity = ((GalleryActivity) adapter.context);
        activity.showPopupMenu(holder.getAdapterPosition(), adapter.items, holder.image);
    }
}
