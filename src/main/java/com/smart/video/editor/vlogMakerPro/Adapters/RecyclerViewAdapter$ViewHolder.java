/*
 * Holds a circular image and a name text view for one row, with both fields set by its binding
 * class.
 */
package com.smart.video.editor.vlogMakerPro.Adapters;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecyclerViewAdapter$ViewHolder extends RecyclerView.ViewHolder {
    CircleImageView image;
    TextView name;

    protected RecyclerViewAdapter$ViewHolder() {
        super(null);
    }
}
