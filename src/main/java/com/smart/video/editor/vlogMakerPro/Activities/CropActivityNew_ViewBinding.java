/*
 * Binds the sixteen views of the crop screen from the given layout into CropActivityNew's fields,
 * and clears them again in unbind(). Each lookup is the required kind, so every id must be present
 * in the layout. For the typed lookups, the view must also be of the named class. The binding must
 * be built after the layout is inflated and before the activity touches any of these fields.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.infinity.video.editor.vlogMakerPro.R;
import com.smart.video.editor.vlogMakerPro.Utils.CropUtils.CropVideoView;
import com.smart.video.editor.vlogMakerPro.Utils.CropUtils.VideoSliceSeekBarH;

public class CropActivityNew_ViewBinding implements Unbinder {
  private CropActivityNew target;

  public CropActivityNew_ViewBinding(CropActivityNew target, View source) {
    this.target = target;

    // The id simpleExoPlayerTrim must be declared in the layout as a CropVideoView, or this typed
    // lookup cannot return it.
    target.mCropVideoView = Utils.findRequiredViewAsType(source, R.id.simpleExoPlayerTrim, "field 'mCropVideoView'", CropVideoView.class);
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'mIvPlay'", ImageView.class);
    target.backTrim = Utils.findRequiredViewAsType(source, R.id.backTrim, "field 'backTrim'", ImageView.class);
    target.imgCropBlur = Utils.findRequiredViewAsType(source, R.id.imgCropBlur, "field 'imgCropBlur'", ImageView.class);
    target.mIvAspectRatio = Utils.findRequiredViewAsType(source, R.id.ivAspectRatio, "field 'mIvAspectRatio'", AppCompatImageView.class);
    target.mIvDone = Utils.findRequiredViewAsType(source, R.id.saveTrim, "field 'mIvDone'", ImageView.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'mTvProgress'", TextView.class);
    target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tvRightDuration, "field 'mTvDuration'", TextView.class);
    // The view with id tvLeftDuration is returned as a VideoSliceSeekBarH, so the layout must
    // declare that id with that widget class rather than a text view.
    target.mTmbProgress = Utils.findRequiredViewAsType(source, R.id.tvLeftDuration, "field 'mTmbProgress'", VideoSliceSeekBarH.class);
    // This lookup is untyped, so mAspectMenu is held as a plain View and can be any widget the
    // layout puts under aspectMenu.
    target.mAspectMenu = Utils.findRequiredView(source, R.id.aspectMenu, "field 'mAspectMenu'");
    target.mTvAspectCustom = Utils.findRequiredViewAsType(source, R.id.tvAspectCustom, "field 'mTvAspectCustom'", TextView.class);
    target.mTvAspectSquare = Utils.findRequiredViewAsType(source, R.id.tvAspectSquare, "field 'mTvAspectSquare'", TextView.class);
    target.mTvAspectPortrait = Utils.findRequiredViewAsType(source, R.id.tvAspectPortrait, "field 'mTvAspectPortrait'", TextView.class);
    target.mTvAspectLandscape = Utils.findRequiredViewAsType(source, R.id.tvAspectLandscape, "field 'mTvAspectLandscape'", TextView.class);
    target.mTvAspect4by3 = Utils.findRequiredViewAsType(source, R.id.tvAspect4by3, "field 'mTvAspect4by3'", TextView.class);
    target.mTvAspect16by9 = Utils.findRequiredViewAsType(source, R.id.tvAspect16by9, "field 'mTvAspect16by9'", TextView.class);
  }

  @Override
  public void unbind() {
    CropActivityNew target = this.target;
    if (target == null) {
      return;
    }
    // target is nulled before the fields are cleared, so a repeated unbind() returns early and
    // never touches the activity again.
    this.target = null;

    target.mCropVideoView = null;
    target.mIvPlay = null;
    target.backTrim = null;
    target.imgCropBlur = null;
    target.mIvAspectRatio = null;
    target.mIvDone = null;
    target.mTvProgress = null;
    target.mTvDuration = null;
    target.mTmbProgress = null;
    target.mAspectMenu = null;
    target.mTvAspectCustom = null;
    target.mTvAspectSquare = null;
    target.mTvAspectPortrait = null;
    target.mTvAspectLandscape = null;
    target.mTvAspect4by3 = null;
    target.mTvAspect16by9 = null;
  }
}
