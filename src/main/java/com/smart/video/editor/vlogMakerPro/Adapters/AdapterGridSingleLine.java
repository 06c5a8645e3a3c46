/*
 * Adapts a caller-owned list of VideoItem to rows inflated from item_grid_image_single_line, with
 * each holder binding its views through ButterKnife in its constructor. The list is stored, not
 * copied, so the caller's later changes appear only after the adapter is notified.
 */
package com.smart.video.editor.vlogMakerPro.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.smart.video.editor.vlogMakerPro.Models.VideoItem;

import com.infinity.video.editor.vlogMakerPro.R;

import java.util.ArrayList;

/**
 * Shows each VideoItem's image and name in a single-line grid. Clicks are handled by
 * OriginalViewClickListener.
 */
public class AdapterGridSingleLine extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ArrayList<VideoItem> items;

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        View lyt_parent;
        public TextView name;

        public OriginalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Each holder gets its own click listener, which holds both the holder and the outer
            // adapter.
            this.lyt_parent.setOnClickListener(new OriginalViewClickListener(this,AdapterGridSingleLine.this));
        }
    }

    public AdapterGridSingleLine(Context ctx, ArrayList<VideoItem> list) {
        this.items = list;
        this.context = ctx;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Holders of any other type are left unbound. onCreateViewHolder only makes
        // OriginalViewHolder, so this check passes for every row here.
        if (holder instanceof OriginalViewHolder) {
            // Glide loads whatever getImage returns into the row's image view, tied to the
            // adapter's context.
            Glide.with(this.context).load(this.items.get(i).getImage()).into(((OriginalViewHolder) holder).image);
            ((OriginalViewHolder) holder).name.setText(this.items.get(i).getName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored, so every row uses the same layout, inflated without attaching
        // so that RecyclerView adds it itself.
        return new OriginalViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_grid_image_single_line, viewGroup, false));
    }
}
