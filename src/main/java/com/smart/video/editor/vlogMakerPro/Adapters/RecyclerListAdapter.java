/*
 * Backs a drag-sortable list of VideoItem bitmaps. Each row's image routes touches to an
 * OnTouchDragListener holding the adapter and the holder, and the ItemTouchAdapter methods apply
 * moves and removals to the list and notify RecyclerView. ItemViewHolder's ItemTouchViewHolder
 * methods colour a row while it is selected. The list belongs to the caller, so edits made here
 * change it for the caller too.
 */
package com.smart.video.editor.vlogMakerPro.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.smart.video.editor.vlogMakerPro.Models.VideoItem;
import com.smart.video.editor.vlogMakerPro.Utils.ItemTouchAdapter;
import com.smart.video.editor.vlogMakerPro.Utils.ItemTouchViewHolder;
import com.smart.video.editor.vlogMakerPro.Utils.OnStartDragListener;

import com.infinity.video.editor.vlogMakerPro.R;

import java.util.ArrayList;
import java.util.Collections;

public class RecyclerListAdapter extends RecyclerView.Adapter<RecyclerListAdapter.ItemViewHolder> implements ItemTouchAdapter{
    ArrayList<VideoItem> items;
    final OnStartDragListener callback;
    Context context;

    public RecyclerListAdapter(Context ctx, OnStartDragListener startDragListener, ArrayList<VideoItem> dragableitems) {
        this.callback = startDragListener;
        this.context = ctx;
        this.items = dragableitems;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int i) {
        holder.iv_image.setImageBitmap(this.items.get(i).getBitmap());
        // A new touch listener is set on every bind, replacing the one set when this holder was
        // last bound.
        holder.iv_image.setOnTouchListener(new OnTouchDragListener(this, holder));
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
        return new ItemViewHolder(LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.concat_item, viewgroup, false));
    }

    @Override
    public void removeItem(int position) {
        // The item is removed before notifying so RecyclerView sees the new size. An out-of-range
        // position throws from the list.
        this.items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean moveItem(int fromPosition, int toPosition) {
        // This swaps rather than shifts: a move from 0 to 2 in [A,B,C] gives [C,B,A]. Swapping
        // matches a shift only when the positions are adjacent, as with one step of a drag.
        Collections.swap(this.items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {
        ImageView buttonOptions;
        ImageView iv_image;


        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.buttonOptions.setOnClickListener(new ItemMenuClickListener(this,RecyclerListAdapter.this));
        }

        @Override
        public void onItemSelected() {
            // An opaque light grey shows while an item is dragged. onItemClear resets it to
            // transparent.
            this.itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            this.itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }


}
