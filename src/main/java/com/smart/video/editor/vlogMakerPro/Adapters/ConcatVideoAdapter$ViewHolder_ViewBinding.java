/*
 * Binds a ConcatVideoAdapter$ViewHolder to its row views: iv_image and frame use the app's ids,
 * and checkbox uses the design support library's id. Each lookup throws if the view is absent or
 * of the wrong type. unbind nulls the three fields and refuses a second call.
 */
package com.smart.video.editor.vlogMakerPro.Adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.infinity.video.editor.vlogMakerPro.R;

public class ConcatVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ConcatVideoAdapter$ViewHolder target;

    public ConcatVideoAdapter$ViewHolder_ViewBinding(ConcatVideoAdapter$ViewHolder target, View source) {
        this.target = target;
        target.iv_image = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.frameLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLayout'", FrameLayout.class);
        target.checkBox = butterknife.internal.Utils.findRequiredViewAsType(source, android.support.design.R.id.checkbox, "field 'checkBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        ConcatVideoAdapter$ViewHolder target = this.target;
        // target is cleared before the fields, so a repeated unbind fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.iv_image = null;
        target.frameLayout = null;
        target.checkBox = null;
    }
}
