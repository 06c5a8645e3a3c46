/*
 * Binds BgMusicActivity's four view fields to views found by id under the given root, and clears
 * them again on unbind. ButterKnife.bind finds this class by name.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;
import com.infinity.video.editor.vlogMakerPro.R;

public class BgMusicActivity_ViewBinding implements Unbinder {
  private BgMusicActivity target;

  public BgMusicActivity_ViewBinding(BgMusicActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is absent or of another type. The quoted field text
    // goes into that error message.
    target.back = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.backBgMusic, "field 'back'", ImageView.class);
    target.addmusic = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.addmusic, "field 'addmusic'", ImageView.class);
    target.imageViewBackgroundBlur = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageViewBackgroundBlurBgMusic, "field 'imageViewBackgroundBlur'", ImageView.class);
    target.simpleExoPlayerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.simpleExoPlayerBgMusic, "field 'simpleExoPlayerView'", PlayerView.class);
  }

  @Override
  public void unbind() {
    BgMusicActivity target = this.target;
    if (target == null) {
      return;
    }
    // target is cleared first, so a second unbind returns early instead of touching the activity
    // again.
    this.target = null;

    target.back = null;
    target.addmusic = null;
    target.imageViewBackgroundBlur = null;
    target.simpleExoPlayerView = null;
  }
}
