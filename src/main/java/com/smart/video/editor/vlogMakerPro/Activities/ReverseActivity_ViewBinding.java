/*
 * ButterKnife binding for ReverseActivity. The constructor finds the save and back buttons,
 * blurred background, audio checkbox and player view in the inflated layout and writes them into
 * the activity's package-private fields. findRequiredViewAsType throws if an id is missing or has
 * a different view type. unbind only drops the reference to the activity and throws
 * IllegalStateException on a second call.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.infinity.video.editor.vlogMakerPro.R;

public class ReverseActivity_ViewBinding implements Unbinder {
    private ReverseActivity target;

    public ReverseActivity_ViewBinding(ReverseActivity target, View source) {
        this.target = target;

        target.save = Utils.findRequiredViewAsType(source, R.id.saveReverse, "field 'save'", ImageView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.backReverse, "field 'back'", ImageView.class);
        target.backgroundImgBlur = Utils.findRequiredViewAsType(source, R.id.imageViewBackgroundBlurReverse, "field 'backgroundImgBlur'", ImageView.class);
        target.checkBoxAudio = Utils.findRequiredViewAsType(source, R.id.checkBoxAudioCheck, "field 'checkBoxAudio'", AppCompatCheckBox.class);
        target.simpleExoPlayerView = Utils.findRequiredViewAsType(source, R.id.simpleExoPlayerReverse, "field 'simpleExoPlayerView'", PlayerView.class);
    }

    @Override
    public void unbind() {
        ReverseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


    }
}
