/*
 * Connects a VideoReverseActivity to its layout in two steps: it fills fourteen view fields, then
 * gives five clickable views each a VideoReverseClickListener built with the activity and an index
 * from 0 to 4. The fields include image and text pairs, two RadioButtons with a
 * RecursiveRadioGroup, and several info TextViews. The clickable views are kept in clickView1 to
 * clickView5 so unbind can remove their listeners. unbind throws if called twice, nulls the
 * fourteen fields, and then detaches and drops the five click views.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import app.video.VideoReverseClickListener;

import butterknife.Unbinder;

import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.google.android.material.appbar.MaterialToolbar;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.RecursiveRadioGroup;

import binding.ButterKnifeUtils;

public final class VideoReverseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null means this binding has already been
   * released.
   */
  public VideoReverseActivity target;

  /**
   * These references belong to the binding, so unbind can still reach the clickable views after
   * the activity's own fields are cleared.
   */
  public View clickView1;

  public View clickView2;

  public View clickView3;

  public View clickView4;

  public View clickView5;

  public VideoReverseActivity_ViewBinding(VideoReverseActivity target, View source) {
    this.target = target;

    View view;
    // Only the banner uses findRequiredViewAsType; the thirteen fields below use findViewById,
    // which returns null for an id missing under source, and then castView.
    target.frBannerHome = ButterKnifeUtils.findRequiredViewAsType(source, 2131362391, "field 'frBannerHome'", OneBannerContainer.class);
    view = source.findViewById(2131362675);
    target.ivReverseNone = ButterKnifeUtils.castView(view, 2131362675, "field 'ivReverseNone'", ImageView.class);
    view = source.findViewById(2131363532);
    target.tvReverseNone = ButterKnifeUtils.castView(view, 2131363532, "field 'tvReverseNone'", TextView.class);
    view = source.findViewById(2131362676);
    target.ivReverseOn = ButterKnifeUtils.castView(view, 2131362676, "field 'ivReverseOn'", ImageView.class);
    view = source.findViewById(2131363533);
    target.tvReverseOn = ButterKnifeUtils.castView(view, 2131363533, "field 'tvReverseOn'", TextView.class);
    view = source.findViewById(2131363014);
    // The two RadioButtons and rgDataSource are bound as separate fields, so the activity can
    // reach each button directly as well as the group.
    target.rbOnlyVideo = ButterKnifeUtils.castView(view, 2131363014, "field 'rbOnlyVideo'", RadioButton.class);
    view = source.findViewById(2131363015);
    target.rbVideoMusic = ButterKnifeUtils.castView(view, 2131363015, "field 'rbVideoMusic'", RadioButton.class);
    view = source.findViewById(2131363102);
    target.rgDataSource = ButterKnifeUtils.castView(view, 2131363102, "field 'rgDataSource'", RecursiveRadioGroup.class);
    view = source.findViewById(2131363422);
    target.tvSize = ButterKnifeUtils.castView(view, 2131363422, "field 'v'", TextView.class);
    view = source.findViewById(2131363415);
    target.tvFormat = ButterKnifeUtils.castView(view, 2131363415, "field 'w'", TextView.class);
    view = source.findViewById(2131363414);
    target.tvEstimatedSize = ButterKnifeUtils.castView(view, 2131363414, "field 'x'", TextView.class);
    view = source.findViewById(2131363345);
    target.tvEstimatedPercent = ButterKnifeUtils.castView(view, 2131363345, "field 'y'", TextView.class);
    view = source.findViewById(2131363505);
    target.tvName = ButterKnifeUtils.castView(view, 2131363505, "field 'z'", TextView.class);
    view = source.findViewById(2131363434);
    target.materialToolbar = ButterKnifeUtils.castView(view, 2131363434, "field 'materialToolbar'", MaterialToolbar.class);
    // The five clickable views are looked up by id apart from the fields above, and each lookup's
    // description names the target method instead of a field.
    view = ButterKnifeUtils.findRequiredView(source, 2131362047, "method 'onViewClicked'");
    clickView1 = view;
    // Each listener gets its own index, which is the only thing that tells the five apart:
    // clickView1 gets 0, clickView3 gets 2 and clickView5 gets 4.
    view.setOnClickListener(new VideoReverseClickListener(target,0));
    view = ButterKnifeUtils.findRequiredView(source, 2131362040, "method 'onViewClicked'");
    clickView2 = view;
    view.setOnClickListener(new VideoReverseClickListener(target,1));
    view = ButterKnifeUtils.findRequiredView(source, 2131362041, "method 'onViewClicked'");
    clickView3 = view;
    view.setOnClickListener(new VideoReverseClickListener(target,2));
    view = ButterKnifeUtils.findRequiredView(source, 2131363127, "method 'onViewClicked'");
    clickView4 = view;
    view.setOnClickListener(new VideoReverseClickListener(target,3));
    view = ButterKnifeUtils.findRequiredView(source, 2131363128, "method 'onViewClicked'");
    clickView5 = view;
    view.setOnClickListener(new VideoReverseClickListener(target,4));
  }

  @Override
  public final void unbind() {
    VideoReverseActivity target = this.target;
    // Reaching this with target already null means unbind ran before, so it throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound; after this, the activity's view fields are
    // null until it is bound again.
    target.frBannerHome = null;
    target.ivReverseNone = null;
    target.tvReverseNone = null;
    target.ivReverseOn = null;
    target.tvReverseOn = null;
    target.rbOnlyVideo = null;
    target.rbVideoMusic = null;
    target.rgDataSource = null;
    target.tvSize = null;
    target.tvFormat = null;
    target.tvEstimatedSize = null;
    target.tvEstimatedPercent = null;
    target.tvName = null;
    target.materialToolbar = null;

    // The listener is set to null before the view reference is dropped; dropping only the
    // reference would leave the listener built with the activity still attached to the view.
    clickView1.setOnClickListener(null);
    clickView1 = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
    clickView3.setOnClickListener(null);
    clickView3 = null;
    clickView4.setOnClickListener(null);
    clickView4 = null;
    clickView5.setOnClickListener(null);
    clickView5 = null;
  }
}
