/*
 * Adds a sticker to the hosting StickersActivity, using the resource id stored at the tapped row's
 * position in stickerResIds.
 */
package com.smart.video.editor.vlogMakerPro.Adapters;

import android.view.View;

import com.smart.video.editor.vlogMakerPro.Activities.StickersActivity;

class StickerClickListener implements View.OnClickListener {
    final StickersAdapter.StickerViewHolder holder;
    final StickersAdapter adapter;

    StickerClickListener(StickersAdapter.StickerViewHolder stickerViewHolder, StickersAdapter stickersAdapter) {
        this.holder = stickerViewHolder;
        this.adapter = stickersAdapter;
    }

    @Override
    public void onClick(View view) {
        // The position indexes the id array directly, so the array order must match the row order,
        // and the context must be a StickersActivity.
        int sticker = this.adapter.stickerResIds[holder.getAdapterPosition()];
        ((StickersActivity) this.adapter.context).addStickerFromResource(sticker);
    }
}
