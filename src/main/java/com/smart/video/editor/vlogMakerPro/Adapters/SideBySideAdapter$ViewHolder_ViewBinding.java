/*
 * Connects a SideBySideAdapter.ViewHolder to its row: iv_image and buttonOptions as ImageView, and
 * seekbar as BubbleSeekBar. Each lookup throws when its view is missing or of the wrong type. The
 * holder's constructor binds before using buttonOptions and seekBar, so both are filled in time.
 * unbind nulls all three, and only once.
 */
package com.smart.video.editor.vlogMakerPro.Adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.infinity.video.editor.vlogMakerPro.R;
import com.xw.repo.BubbleSeekBar;

public class SideBySideAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SideBySideAdapter.ViewHolder target;

    public SideBySideAdapter$ViewHolder_ViewBinding(SideBySideAdapter.ViewHolder target, View source) {
        this.target = target;
        target.iv_image = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.seekBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", BubbleSeekBar.class);
        target.buttonOptions = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.buttonOptions, "field 'buttonOptions'", ImageView.class);
    }

    @Override
    public void unbind() {
        SideBySideAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.iv_image = null;
        target.seekBar = null;
        target.buttonOptions = null;
    }
}
