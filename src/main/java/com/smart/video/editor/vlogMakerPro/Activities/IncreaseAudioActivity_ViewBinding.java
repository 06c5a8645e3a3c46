/*
 * Looks up each of IncreaseAudioActivity's nine bound views by id in the inflated layout and
 * stores it in the matching field. Binding throws at once if a view is missing or has another
 * type. unbind sets every one of those fields to null and can run only once per binding.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.infinity.video.editor.vlogMakerPro.R;
import com.xw.repo.BubbleSeekBar;

public class IncreaseAudioActivity_ViewBinding implements Unbinder {
  private IncreaseAudioActivity target;

  public IncreaseAudioActivity_ViewBinding(IncreaseAudioActivity target, View source) {
    this.target = target;

    // Ids and field names do not always match: the musiccancel id fills cancelmusic, saveIncrBg
    // fills save, and backIncreaseAudio fills back. The quoted text only appears in the error
    // message.
    target.cancelmusic = Utils.findRequiredViewAsType(source, R.id.musiccancel, "field 'cancelmusic'", ImageView.class);
    target.musicname = Utils.findRequiredViewAsType(source, R.id.musicname, "field 'musicname'", TextView.class);
    target.musicPlayPause = Utils.findRequiredViewAsType(source, R.id.musicPlayPause, "field 'musicPlayPause'", ImageView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.saveIncrBg, "field 'save'", ImageView.class);
    target.videoVolseekbar = Utils.findRequiredViewAsType(source, R.id.videoVolseekbar, "field 'videoVolseekbar'", BubbleSeekBar.class);
    target.musciVolSeekbar = Utils.findRequiredViewAsType(source, R.id.musciVolSeekbar, "field 'musciVolSeekbar'", BubbleSeekBar.class);
    target.backgroundImgIncrAudio = Utils.findRequiredViewAsType(source, R.id.backgroundImgIncrAudio, "field 'backgroundImgIncrAudio'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.backIncreaseAudio, "field 'back'", ImageView.class);
    // preparePlayer attaches the ExoPlayer to this PlayerView.
    target.simpleExoPlayerView = Utils.findRequiredViewAsType(source, R.id.videoviewIncreaseAudio, "field 'simpleExoPlayerView'", PlayerView.class);
  }

  @Override
  public void unbind() {
    IncreaseAudioActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelmusic = null;
    target.musicname = null;
    target.musicPlayPause = null;
    target.save = null;
    target.videoVolseekbar = null;
    target.musciVolSeekbar = null;
    target.backgroundImgIncrAudio = null;
    target.back = null;
    target.simpleExoPlayerView = null;
  }
}
