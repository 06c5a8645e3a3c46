/*
 * Fills the seven view fields of StickersActivity from a layout root and clears them on unbind.
 * ButterKnife.bind(this) in StickersActivity.onCreate builds this binding, which is why onCreate
 * can use recyclerView, stickerView and the other views right after that call. Each lookup goes
 * through Utils.findRequiredViewAsType, which throws when the id is missing or the view has
 * another type; the quoted description names the field in that error.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.infinity.video.editor.vlogMakerPro.R;
import com.xiaopo.flying.sticker.StickerView;

@SuppressWarnings({"unchecked", "ConstantConditions"})
public class StickersActivity_ViewBinding implements Unbinder {
    private StickersActivity target;

    @UiThread
    public StickersActivity_ViewBinding(StickersActivity target, View source) {
        this.target = target;

        target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.backStickers, "field 'imageViewBack'", ImageView.class);
        target.imageViewSave = Utils.findRequiredViewAsType(source, R.id.saveStickers, "field 'imageViewSave'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewStickers, "field 'recyclerView'", RecyclerView.class);
        target.imageViewBlur = Utils.findRequiredViewAsType(source, R.id.bgImgBlurStickers, "field 'imageViewBlur'", ImageView.class);
        target.stickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'stickerView'", StickerView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout1, "field 'tabLayout'", TabLayout.class);
        target.simpleExoPlayerView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'simpleExoPlayerView'", PlayerView.class);
    }

    // Returns at once when already unbound. Otherwise it forgets the activity and nulls each view
    // field, after which the activity must not touch those views.
    @Override
    public void unbind() {
        StickersActivity target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;

        target.imageViewBack = null;
        target.imageViewSave = null;
        target.recyclerView = null;
        target.imageViewBlur = null;
        target.stickerView = null;
        target.tabLayout = null;
        target.simpleExoPlayerView = null;
    }

}
