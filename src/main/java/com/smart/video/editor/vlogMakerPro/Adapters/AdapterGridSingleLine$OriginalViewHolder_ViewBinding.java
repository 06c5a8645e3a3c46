/*
 * Binds an AdapterGridSingleLine.OriginalViewHolder to its row views by looking up image, name and
 * lyt_parent under the source view, and unbind clears them. A lookup that finds no matching view
 * throws, so the row layout has to contain all three ids.
 */
package com.smart.video.editor.vlogMakerPro.Adapters;

import android.support.design.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

public class AdapterGridSingleLine$OriginalViewHolder_ViewBinding implements Unbinder {
    private AdapterGridSingleLine.OriginalViewHolder target;

    public AdapterGridSingleLine$OriginalViewHolder_ViewBinding(AdapterGridSingleLine.OriginalViewHolder target, View source) {
        this.target = target;
        target.image = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.name = butterknife.internal.Utils.findRequiredViewAsType(source, com.infinity.video.editor.vlogMakerPro.R.id.name, "field 'name'", TextView.class);
        target.lyt_parent = butterknife.internal.Utils.findRequiredView(source, com.infinity.video.editor.vlogMakerPro.R.id.lyt_parent, "field 'lyt_parent'");
    }

    @Override
    public void unbind() {
        AdapterGridSingleLine.OriginalViewHolder target = this.target;
        // A second unbind throws instead of doing nothing, because target was nulled on the first
        // call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.image = null;
        target.name = null;
        target.lyt_parent = null;
    }
}
