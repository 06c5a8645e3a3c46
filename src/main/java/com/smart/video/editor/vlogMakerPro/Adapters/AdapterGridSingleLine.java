package com.smart.video.editor.vlogMakerPro.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import c.b.a.i_2;
import com.vlogmaker.editor.app.common.model.GridItem;

import com.infinity.video.editor.vlogMakerPro.R;

import java.util.ArrayList;

/**
 * Shows each GridItem's image and name in a single-line grid. Clicks are handled by
 * GridClickListener.
 */
public class AdapterGridSingleLine extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ArrayList<GridItem> items;

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        View lyt_parent;
        public TextView name;

        public OriginalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // This listener needs lyt_parent, so it must be set after ButterKnife.bind, which
            // assigns the field.
            this.lyt_parent.setOnClickListener(new GridClickListener(this,AdapterGridSingleLine.this));
        }
    }

    public AdapterGridSingleLine(Context ctx, ArrayList<GridItem> list) {
        this.items = list;
        this.context = ctx;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Other holder types are left unbound.
        if (holder instanceof OriginalViewHolder) {
            i_2.b(this.context).a(this.items.get(i).getImage()).a(((OriginalViewHolder) holder).image);
            ((OriginalViewHolder) holder).name.setText(this.items.get(i).getName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new OriginalViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_grid_image_single_line, viewGroup, false));
    }
}
