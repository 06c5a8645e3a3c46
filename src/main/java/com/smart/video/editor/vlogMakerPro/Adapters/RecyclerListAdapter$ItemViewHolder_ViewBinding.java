/*
 * Fills a RecyclerListAdapter.ItemViewHolder's iv_image and buttonOptions from the row view,
 * throwing if either is missing or not an ImageView. unbind reverses this once, and calling it
 * again throws because target is already null.
 */
package com.smart.video.editor.vlogMakerPro.Adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.infinity.video.editor.vlogMakerPro.R;

public class RecyclerListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private RecyclerListAdapter.ItemViewHolder target;

    public RecyclerListAdapter$ItemViewHolder_ViewBinding(RecyclerListAdapter.ItemViewHolder target, View source) {
        this.target = target;
        target.iv_image = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.buttonOptions = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.buttonOptions, "field 'buttonOptions'", ImageView.class);
    }

    @Override
    public void unbind() {
        RecyclerListAdapter.ItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first marks the binding as spent before the holder's fields are released.
        this.target = null;
        target.iv_image = null;
        target.buttonOptions = null;
    }
}
