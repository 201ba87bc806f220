/*
 * Connects the home screen's views to the matching fields of a MainActivity. The constructor
 * resolves eleven views from source by resource id and casts each to its field type, and unbind
 * drops all eleven references again. No click listeners are attached in this class, so the binding
 * holds no reference other than target, which unbind releases first.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.core.adslib.sdk.viewcustom.OneNativeMediumContainer;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import binding.ButterKnifeUtils;

public final class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  /**
   * Every lookup is required: each id below must exist under source with a view of the named
   * class. A layout change that removes or retypes one of these views must be matched both here
   * and in the corresponding MainActivity field.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.btn_my_videos = ButterKnifeUtils.findRequiredViewAsType(source, R.id.btn_my_videos, "field 'btn_my_videos'", MaterialCardView.class);
    target.linearStart = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.linearStart, "field 'linearStart'"), R.id.linearStart, "field 'linearStart'", MaterialCardView.class);
    target.linearVideoEditor = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.linearVideoEditor, "field 'linearVideoEditor'"), R.id.linearVideoEditor, "field 'linearVideoEditor'", MaterialCardView.class);
    target.textPrivacyPolicy = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.textPrivacyPolicy, "field 'textPrivacyPolicy'"), R.id.textPrivacyPolicy, "field 'textPrivacyPolicy'", TextView.class);
    target.btn_template = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.btn_template, "field 'btn_template'"), R.id.btn_template, "field 'btn_template'", MaterialCardView.class);
    target.rv_category_music = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.rv_category_music, "field 'rv_category_music'"), R.id.rv_category_music, "field 'rv_category_music'", RecyclerView.class);
    target.drawer_layout = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.drawer_layout, "field 'drawer_layout'"), R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    target.btnIap = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.btnIap, "field 'btnIap'"), R.id.btnIap, "field 'btnIap'", ImageView.class);
    target.tool_bar = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tool_bar, "field 'tool_bar'"), R.id.tool_bar, "field 'tool_bar'", MaterialToolbar.class);
    target.navigation_view = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.navigation_view, "field 'navigation_view'"), R.id.navigation_view, "field 'navigation_view'", NavigationView.class);
    // The field name and the resource id differ here: fr_native_ads is filled from
    // id_fr_native_ads, while the description text names the field rather than the id.
    target.fr_native_ads = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.id_fr_native_ads, "field 'fr_native_ads'"), R.id.id_fr_native_ads, "field 'fr_native_ads'", OneNativeMediumContainer.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null. The local copy lets
    // the fields below be cleared after the binding itself has let go of the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_my_videos = null;
    target.linearStart = null;
    target.linearVideoEditor = null;
    target.textPrivacyPolicy = null;
    target.btn_template = null;
    target.rv_category_music = null;
    target.drawer_layout = null;
    target.btnIap = null;
    target.tool_bar = null;
    target.navigation_view = null;
    target.fr_native_ads = null;
  }
}
