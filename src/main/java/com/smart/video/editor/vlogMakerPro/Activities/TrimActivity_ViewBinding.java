/*
 * Fills TrimActivity's seven view fields from a layout root: the constructor finds each view by
 * its R.id and casts it, and unbind clears the fields again. ButterKnife.bind(this) in
 * TrimActivity.onCreate creates this binding, so each field is set once that call returns.
 * Utils.findRequiredViewAsType throws if an id is absent or the view has the wrong type, and names
 * the field from its description string.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.infinity.video.editor.vlogMakerPro.R;

import org.florescu.android.rangeseekbar.RangeSeekBar;

@SuppressWarnings({"unchecked", "ConstantConditions"})
public class TrimActivity_ViewBinding implements Unbinder {
    private TrimActivity target;

    @UiThread
    public TrimActivity_ViewBinding(TrimActivity target, View source) {
        this.target = target;

        target.rangeSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'rangeSeekBar'", RangeSeekBar.class);
        target.backgroundImgBlur = Utils.findRequiredViewAsType(source, R.id.imageViewBackgroundBlur, "field 'backgroundImgBlur'", ImageView.class);
        target.tvright = Utils.findRequiredViewAsType(source, R.id.tvright, "field 'tvright'", TextView.class);
        target.tvleft = Utils.findRequiredViewAsType(source, R.id.tvvleft, "field 'tvleft'", TextView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.backTrim, "field 'back'", ImageView.class);
        target.save = Utils.findRequiredViewAsType(source, R.id.saveTrim, "field 'save'", ImageView.class);
        target.simpleExoPlayerView = Utils.findRequiredViewAsType(source, R.id.simpleExoPlayerTrim, "field 'simpleExoPlayerView'", PlayerView.class);

    }

    // Clearing target first makes a second unbind return at once; nulling the view fields drops
    // the activity's references to those views.
    @Override
    public void unbind() {
        TrimActivity target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;

        target.rangeSeekBar = null;
        target.backgroundImgBlur = null;
        target.tvright = null;
        target.tvleft = null;
        target.back = null;
        target.save = null;
        target.simpleExoPlayerView = null;
    }

}
