/*
 * Finds imageViewSticker1 under the row view and stores it as StickersAdapter.StickerViewHolder's
 * imageViewSticker, throwing if it is absent or not an ImageView. unbind clears it, and a second
 * unbind throws.
 */
package com.smart.video.editor.vlogMakerPro.Adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.infinity.video.editor.vlogMakerPro.R;

public class StickersAdapter$StickerViewHolder_ViewBinding implements Unbinder {
    private StickersAdapter.StickerViewHolder target;

    public StickersAdapter$StickerViewHolder_ViewBinding(StickersAdapter.StickerViewHolder target, View source) {
        this.target = target;
        target.imageViewSticker = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageViewSticker1, "field 'imageViewSticker'", ImageView.class);
    }

    @Override
    public void unbind() {
        StickersAdapter.StickerViewHolder target = this.target;
        if (target == null) {
            // target is nulled on the first unbind, which is what this check detects.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.imageViewSticker = null;
    }
}
