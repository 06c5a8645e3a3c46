/*
 * ButterKnife binding for SideBySideActivity. The constructor fills the save, back, blurred
 * background, grid and add-video fields from the inflated layout; save and back use the
 * saveReverse and backReverse ids. Any missing or wrongly typed view makes findRequiredViewAsType
 * throw. unbind only drops the activity reference and throws on a second call.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.infinity.video.editor.vlogMakerPro.R;

public class SideBySideActivity_ViewBinding implements Unbinder {
    private SideBySideActivity target;

    public SideBySideActivity_ViewBinding(SideBySideActivity target, View source) {
        this.target = target;

        target.save = Utils.findRequiredViewAsType(source, R.id.saveReverse, "field 'save'", ImageView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.backReverse, "field 'back'", ImageView.class);
        target.bgblur = Utils.findRequiredViewAsType(source, R.id.bgBlurSideBySide, "field 'bgblur'", ImageView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerview'", RecyclerView.class);
        target.addvideo = Utils.findRequiredViewAsType(source, R.id.addvideo, "field 'addvideo'", ImageView.class);
    }

    @Override
    public void unbind() {
        SideBySideActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

    }
}
