/*
 * Lists sticker drawables given as resource ids, loading each into an item_sticker cell through
 * Picasso. Taps go to StickerClickListener, which receives the holder and this adapter.
 */
package com.smart.video.editor.vlogMakerPro.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.infinity.video.editor.vlogMakerPro.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class StickersAdapter extends RecyclerView.Adapter<StickersAdapter.StickerViewHolder> {
    Context context;
    /**
     * One resource id per cell, so an empty array shows no cells.
     */
    int[] stickerResIds;

    public class StickerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewSticker;

        public StickerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.imageViewSticker.setOnClickListener(new StickerClickListener(this,StickersAdapter.this));
        }
    }

    public StickersAdapter(Context ctx, int[] stickerResIds) {
        this.context = ctx;
        this.stickerResIds = stickerResIds;
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, int i) {
        RequestCreator load = Picasso.get().load(this.stickerResIds[i]);
        // Each sticker is decoded at 150 by 150 pixels instead of full size, which keeps the
        // grid's bitmaps small whatever the source size.
        load.resize(150, 150);
        load.into(holder.imageViewSticker);
    }

    @Override
    public int getItemCount() {
        return this.stickerResIds.length;
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the adapter's context rather than the parent's, without attaching to the
        // parent.
        return new StickerViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_sticker, viewGroup, false));
    }
}
