/*
 * Wires the template-based editing screen of a VideoCreateByTemplateActivity to its layout. The
 * constructor fetches fifteen views from the source view and stores each in an activity field.
 * They include the preview and playback controls, an images RecyclerView, the music name label and
 * buttons, and a MusicCutView. unbind nulls those same fifteen fields and may run only once.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.google.android.material.appbar.MaterialToolbar;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.MusicCutView;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.PreviewImageView;

import binding.ButterKnifeUtils;

public final class VideoCreateByTemplateActivity_ViewBinding implements Unbinder {
  public VideoCreateByTemplateActivity target;

  /**
   * Both arguments are used as given: target receives the views, and source is the root searched
   * for each id.
   */
  public VideoCreateByTemplateActivity_ViewBinding(VideoCreateByTemplateActivity target,
      View source) {
    this.target = target;

    // Several ids here are snake_case (image_play_pause, image_preview, iv_frame,
    // btn_change_music, btn_mute, btn_save), while others such as seekBar and rvImages are
    // camelCase. Each field's id therefore has to be read from its own line rather than inferred
    // from the field name.
    target.imagePlayPause = ButterKnifeUtils.findRequiredViewAsType(source, R.id.image_play_pause, "field 'imagePlayPause'", ImageView.class);
    target.imagePreview = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.image_preview, "field 'imagePreview'"), R.id.image_preview, "field 'imagePreview'", PreviewImageView.class);
    target.ivFrame = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_frame, "field 'ivFrame'"), R.id.iv_frame, "field 'ivFrame'", ImageView.class);
    target.seekBar = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.seekBar, "field 'seekBar'"), R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.tvEndTime = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime'"), R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    // Only the RecyclerView reference is stored; nothing here sets an adapter or layout manager on
    // it.
    target.rvImages = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.rvImages, "field 'rvImages'"), R.id.rvImages, "field 'rvImages'", RecyclerView.class);
    target.tvTime = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvNameMusic = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tvNameMusic, "field 'tvNameMusic'"), R.id.tvNameMusic, "field 'tvNameMusic'", TextView.class);
    target.oneBannerContainer = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.oneBannerContainer, "field 'oneBannerContainer'"), R.id.oneBannerContainer, "field 'oneBannerContainer'", OneBannerContainer.class);
    target.toolbar = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.btnChangeMusic = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.btn_change_music, "field 'btnChangeMusic'"), R.id.btn_change_music, "field 'btnChangeMusic'", ImageView.class);
    target.btnMute = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.btn_mute, "field 'btnMute'"), R.id.btn_mute, "field 'btnMute'", ImageView.class);
    target.btnSave = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.btn_save, "field 'btnSave'"), R.id.btn_save, "field 'btnSave'", ImageView.class);
    // videoClick is stored as a plain View without a cast.
    target.videoClick =  ButterKnifeUtils.findRequiredView(source, R.id.videoClick, "field 'videoClick'");
    // The field and id say trimmerView, but the class passed is MusicCutView, so the layout entry
    // must be of that type.
    target.trimmerView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.trimmerView, "field 'trimmerView'"), R.id.trimmerView, "field 'trimmerView'", MusicCutView.class);
  }

  @Override
  public void unbind() {
    VideoCreateByTemplateActivity target = this.target;
    // Throws on a second call, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the fifteen fields bound in the constructor is nulled here; keep this list in step
    // with any binding added above.
    target.imagePlayPause = null;
    target.imagePreview = null;
    target.ivFrame = null;
    target.seekBar = null;
    target.tvEndTime = null;
    target.rvImages = null;
    target.tvTime = null;
    target.tvNameMusic = null;
    target.oneBannerContainer = null;
    target.toolbar = null;
    target.btnChangeMusic = null;
    target.btnMute = null;
    target.btnSave = null;
    target.videoClick = null;
    target.trimmerView = null;
  }
}
