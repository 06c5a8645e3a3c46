/*
 * ButterKnife-style view binding for MergeActivity. The constructor fills the five view fields
 * from the inflated layout, and unbind clears them again.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.infinity.video.editor.vlogMakerPro.R;

public class MergeActivity_ViewBinding implements Unbinder {
    private MergeActivity target;

    public MergeActivity_ViewBinding(MergeActivity target, View source) {
        this.target = target;

        // Each lookup needs the view to exist with the given type. The quoted text names the field
        // in the error raised otherwise.
        target.save = Utils.findRequiredViewAsType(source, R.id.saveReverse, "field 'save'", ImageView.class);
        target.imageViewBlur = Utils.findRequiredViewAsType(source, R.id.bgBlurMerge, "field 'imageViewBlur'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dynamic_grid, "field 'recyclerView'", RecyclerView.class);
        target.addvideo = Utils.findRequiredViewAsType(source, R.id.pick, "field 'addvideo'", ImageView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.backReverse, "field 'back'", ImageView.class);
    }

    @Override
    public void unbind() {
        MergeActivity target = this.target;
        if (target == null) {
            return;
        }
        // Clearing target first makes a second unbind call return early instead of touching the
        // activity again.
        this.target = null;

        target.save = null;
        target.imageViewBlur = null;
        target.recyclerView = null;
        target.addvideo = null;
        target.back = null;
    }
}
