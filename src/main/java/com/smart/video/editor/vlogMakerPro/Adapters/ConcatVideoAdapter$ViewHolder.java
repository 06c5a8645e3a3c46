/*
 * View holder for a concat-list row, with check box, frame and image fields filled by its binding
 * class. Clicks do nothing, and long presses return false so they are not consumed.
 */
package com.smart.video.editor.vlogMakerPro.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ConcatVideoAdapter$ViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, View.OnLongClickListener {
    CheckBox checkBox;
    FrameLayout frameLayout;
    ImageView iv_image;

    protected ConcatVideoAdapter$ViewHolder() {
        super(null);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public boolean onLongClick(View view) {
        return false;
    }
}
