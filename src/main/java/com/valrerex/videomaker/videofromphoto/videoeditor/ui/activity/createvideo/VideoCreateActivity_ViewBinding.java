/*
 * Wires the video editing screen of a VideoCreateActivity to its layout. The constructor fetches
 * twenty-eight views from the source view by id: preview and playback controls, the banner
 * container, a row of tool buttons and the matching tool panels for animation, duration, music,
 * ratio, frame and reordering. It assigns each view to a field of the activity. unbind reverses
 * this by nulling every one of those fields, after which the activity must not touch them. The
 * code accepts only one order: construct first, then unbind at most once.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.google.android.material.appbar.MaterialToolbar;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.subview.AddAnimationView;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.subview.AddFrameView;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.subview.AddMusicView2;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.subview.DurationView;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.subview.RatioView;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.subview.ReOrderImageView;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.PreviewImageView;

import binding.ButterKnifeUtils;

public final class VideoCreateActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are bound; unbind sets it to null to mark the binding as
   * spent.
   */
  public VideoCreateActivity target;

  public VideoCreateActivity_ViewBinding(VideoCreateActivity target, View source) {
    this.target = target;

    // Only this first lookup uses the combined find-and-type call. The remaining typed fields
    // split it into findRequiredView followed by castView, passing the same id and field
    // description.
    target.imagePlayPause = ButterKnifeUtils.findRequiredViewAsType(source, R.id.imagePlayPause, "field 'imagePlayPause'", ImageView.class);
    // The class passed here is the custom PreviewImageView, so the layout entry under this id is
    // expected to be that view type.
    target.imagePreview = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.imagePreview, "field 'imagePreview'"), R.id.imagePreview, "field 'imagePreview'", PreviewImageView.class);
    target.ivFrame = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.ivFrame, "field 'ivFrame'"), R.id.ivFrame, "field 'ivFrame'", ImageView.class);
    target.seekBar = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.seekBar, "field 'seekBar'"), R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.tvEndTime = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime'"), R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tvTime = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'", TextView.class);
    // The banner container is a view class from the com.core.adslib library, so this layout
    // depends on that library being present.
    target.oneBannerContainer = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.oneBannerContainer, "field 'oneBannerContainer'"), R.id.oneBannerContainer, "field 'oneBannerContainer'", OneBannerContainer.class);
    // itemNone is kept as a plain View with no cast, so any view type under this id can be
    // assigned.
    target.itemNone = ButterKnifeUtils.findRequiredView(source, R.id.itemNone, "field 'itemNone'");
    target.addFrameView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.addFrameView, "field 'addFrameView'"), R.id.addFrameView, "field 'addFrameView'", AddFrameView.class);
    target.frLoadingAd = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.frLoadingAd, "field 'frLoadingAd'"), R.id.frLoadingAd, "field 'frLoadingAd'", FrameLayout.class);
    target.viewDownload = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.viewDownload, "field 'viewDownload'"), R.id.viewDownload, "field 'viewDownload'", RelativeLayout.class);
    target.toolbar = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);

    // The animation button's id is btnAnim, not btnAnimation, so renaming either the field or the
    // id means editing this line.
    target.btnAnimation = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.btnAnim, "field 'btnAnimation'"), R.id.btnAnim, "field 'btnAnimation'", ImageView.class);
    target.btnMusic = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.btnMusic, "field 'btnMusic'"), R.id.btnMusic, "field 'btnMusic'", ImageView.class);
    target.btnFrame = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.btnFrame, "field 'btnFrame'"), R.id.btnFrame, "field 'btnFrame'", ImageView.class);
    target.btnTime = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.btnTime, "field 'btnTime'"), R.id.btnTime, "field 'btnTime'", ImageView.class);
    target.btnAddImage = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.btnAddImage, "field 'btnAddImage'"), R.id.btnAddImage, "field 'btnAddImage'", ImageView.class);
    target.btnRatio = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.btnRatio, "field 'btnRatio'"), R.id.btnRatio, "field 'btnRatio'", ImageView.class);

    // The lines from here bind the dialog title and the tool panels (AddAnimationView,
    // DurationView, AddMusicView2, RatioView, ReOrderImageView), followed by the watermark, shop
    // and save icons.
    target.tvTitleDialog = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvTitleDialog, "field 'tvTitleDialog'"), R.id.tvTitleDialog, "field 'tvTitleDialog'", TextView.class);
    target.addAnimationView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.addAnimationView, "field 'addAnimationView'"), R.id.addAnimationView, "field 'addAnimationView'", AddAnimationView.class);
    target.durationView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.durationView, "field 'durationView'"), R.id.durationView, "field 'durationView'", DurationView.class);
    // The field is named addMusicView but the class passed is AddMusicView2, so the layout entry
    // must be of that second type.
    target.addMusicView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.addMusicView, "field 'addMusicView'"), R.id.addMusicView, "field 'addMusicView'", AddMusicView2.class);
    target.ratioView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.ratioView, "field 'ratioView'"), R.id.ratioView, "field 'ratioView'", RatioView.class);
    target.reOrderImageView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.reOrderImageView, "field 'reOrderImageView'"), R.id.reOrderImageView, "field 'reOrderImageView'", ReOrderImageView.class);
    target.watermark = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.watermark, "field 'watermark'"), R.id.watermark, "field 'watermark'", ImageView.class);
    target.btnShop = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.btnShop, "field 'btnShop'"), R.id.btnShop, "field 'btnShop'", ImageView.class);
    target.btnSave = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.btnSave, "field 'btnSave'"), R.id.btnSave, "field 'btnSave'", ImageView.class);
    // videoClick, like itemNone, is stored as an untyped View.
    target.videoClick =  ButterKnifeUtils.findRequiredView(source, R.id.videoClick, "field 'videoClick'");
  }

  /**
   * Releases the activity's hold on every bound view. The null assignments below follow the
   * constructor's grouping, and their order has no effect on the result.
   */
  @Override
  public void unbind() {
    VideoCreateActivity target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference before the fields means the check above cannot pass
    // again, even though the local copy is still in use below.
    this.target = null;

    target.imagePlayPause = null;
    target.imagePreview = null;
    target.ivFrame = null;
    target.seekBar = null;
    target.tvEndTime = null;
    target.tvTime = null;
    target.oneBannerContainer = null;
    target.itemNone = null;
    target.addFrameView = null;
    target.frLoadingAd = null;
    target.viewDownload = null;
    target.toolbar = null;

    // The tool buttons bound from btnAnim onward are cleared in this group.
    target.btnAnimation = null;
    target.btnMusic = null;
    target.btnFrame = null;
    target.btnTime = null;
    target.btnAddImage = null;
    target.btnRatio = null;

    // A field added to the constructor needs its own null line in these groups, or the activity
    // keeps that view after unbind.
    target.tvTitleDialog = null;

    target.addAnimationView = null;
    target.durationView = null;
    target.addMusicView = null;
    target.ratioView = null;
    target.reOrderImageView = null;
    target.watermark = null;
    target.btnShop = null;
    target.btnSave = null;
    // This is the last of the twenty-eight fields set in the constructor.
    target.videoClick = null;
  }
}
