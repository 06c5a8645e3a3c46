/*
 * Looks up each view field of VideoPickerActivity in the inflated layout by id and casts it to
 * that field's type. ButterKnife's findRequiredViewAsType throws when an id is absent or holds
 * another view type, and its message names the field. unbind only drops the stored activity and
 * leaves the assigned view fields in place.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;
import com.infinity.video.editor.vlogMakerPro.R;

import de.hdodenhof.circleimageview.CircleImageView;

import eightbitlab.com.blurview.BlurView;

public class VideoPickerActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can clear it; the bound views live in the activity's own fields.
     */
    private VideoPickerActivity target;

    /**
     * For an activity bound with ButterKnife.bind(this), source is the window's decor view, so
     * every id must be in the content layout set before binding.
     */
    public VideoPickerActivity_ViewBinding(VideoPickerActivity target, View source) {
        this.target = target;
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBarVideoPicker, "field 'progressBar'", ProgressBar.class);
        target.captureNewVideo = Utils.findRequiredViewAsType(source, R.id.captureNewVideo, "field 'captureNewVideo'", ImageView.class);
        target.imageViewBlurredImg = Utils.findRequiredViewAsType(source, R.id.imgViewBlurred, "field 'imageViewBlurredImg'", ImageView.class);
        // imageView1 shows the recent-video thumbnail set by loadRecentThumbnail.
        target.recentImgView = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'recentImgView'", CircleImageView.class);
        // imageView123 is the logo hidden whenever a video is shown.
        target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.imageView123, "field 'imageViewLogo'", ImageView.class);
        target.trimVideoCard = Utils.findRequiredViewAsType(source, R.id.trimvideo_card, "field 'trimVideoCard'", CardView.class);
        target.cropVideoCard = Utils.findRequiredViewAsType(source, R.id.cropvideo_card, "field 'cropVideoCard'", CardView.class);
        target.addAudioCard = Utils.findRequiredViewAsType(source, R.id.addaudio_card, "field 'addAudioCard'", CardView.class);
        target.speedCard = Utils.findRequiredViewAsType(source, R.id.speed_card, "field 'speedCard'", CardView.class);
        target.stickersCard = Utils.findRequiredViewAsType(source, R.id.stickers_card, "field 'stickersCard'", CardView.class);
        target.convertCard = Utils.findRequiredViewAsType(source, R.id.convert_card, "field 'convertCard'", CardView.class);
        target.galleryCard = Utils.findRequiredViewAsType(source, R.id.gallery_card, "field 'galleryCard'", CardView.class);
        // The player view that preparePlayer attaches the player to; it starts hidden until a
        // video is shown.
        target.simpleExoPlayerView = Utils.findRequiredViewAsType(source, R.id.exoPlayerView, "field 'simpleExoPlayerView'", PlayerView.class);
        target.addVideoCard = Utils.findRequiredViewAsType(source, R.id.addvideo_card, "field 'addVideoCard'", CardView.class);
        target.reverseCard = Utils.findRequiredViewAsType(source, R.id.reverseCard, "field 'reverseCard'", CardView.class);
        // R.id.layout is the coordinator layout that applyStatus and onActivityResult hide when a
        // video is shown.
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.linearLayoutPickGallery = Utils.findRequiredViewAsType(source, R.id.linearLayoutPickVideo, "field 'linearLayoutPickGallery'", LinearLayout.class);
        target.linearLayoutCaptureCamera = Utils.findRequiredViewAsType(source, R.id.linearLayoutTakeVideo, "field 'linearLayoutCaptureCamera'", LinearLayout.class);
        target.linearLayoutRecent = Utils.findRequiredViewAsType(source, R.id.linearLayoutRecentVideo, "field 'linearLayoutRecent'", LinearLayout.class);
        // cardViewItemsLayout is set non-clickable by initPlayerAndAds and preparePlayer.
        target.linearLayoutCardViewItems = Utils.findRequiredViewAsType(source, R.id.cardViewItemsLayout, "field 'linearLayoutCardViewItems'", LinearLayout.class);
        target.blurView = Utils.findRequiredViewAsType(source, R.id.blurView, "field 'blurView'", BlurView.class);
        // adViewMain is the banner that onCreate loads.
        target.adView = Utils.findRequiredViewAsType(source, R.id.adViewMain, "field 'adView'", AdView.class);
    }

    @Override
    public void unbind() {
        // Only this binding forgets its target; the activity's fields and listeners are not
        // cleared.
        this.target = null;
    }
}
