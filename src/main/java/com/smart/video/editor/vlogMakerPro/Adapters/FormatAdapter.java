/*
 * Shows a list of strings in a RecyclerView, one per row, and makes each row's text open a rename
 * dialog through NameEditClickListener. The list is held by reference, and both the row count and
 * the bound text are read from it directly.
 */
package com.smart.video.editor.vlogMakerPro.Adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.infinity.video.editor.vlogMakerPro.R;

import java.util.ArrayList;

public class FormatAdapter extends RecyclerView.Adapter<FormatAdapter.FormatViewHolder> {
    ArrayList<String> items;
    Context context;
    Activity activity;
    public class FormatViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public FormatViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textview);
            // The listener is attached once, when the holder is created, and not on each bind, so
            // a recycled holder keeps it; the row position is read only when the text is clicked.
            textView.setOnClickListener(new NameEditClickListener(this, FormatAdapter.this));
        }


    }
    public FormatAdapter(Context context, ArrayList<String> items, Activity activity) {
        this.items=items;
        this.context=context;
        this.activity=activity;
    }

    @Override
    public FormatViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.conversion_item,viewGroup,false);
        return new FormatViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FormatViewHolder holder, int i) {
        // Row i shows entry i of items, so the adapter must be notified whenever that list
        // changes.
        holder.textView.setText(items.get(i));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
