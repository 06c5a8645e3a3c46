/*
 * Looks up image_view as a CircleImageView and name as a TextView under the row view, and stores
 * them in RecyclerViewAdapter$ViewHolder. Either missing view throws. unbind clears both fields
 * once.
 */
package com.smart.video.editor.vlogMakerPro.Adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.infinity.video.editor.vlogMakerPro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RecyclerViewAdapter$ViewHolder target;

    public RecyclerViewAdapter$ViewHolder_ViewBinding(RecyclerViewAdapter$ViewHolder target, View source) {
        this.target = target;
        target.image = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.image_view, "field 'image'", CircleImageView.class);
        target.name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
        RecyclerViewAdapter$ViewHolder target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.image = null;
        target.name = null;
    }
}
