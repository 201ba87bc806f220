/*
 * Routes many unrelated Android and library callbacks through one object. The constructor takes an
 * untyped target and an integer kind, and each callback casts target to the one type it expects,
 * so a mismatched target throws a ClassCastException only when that callback fires. Only accept
 * and onItemClick branch on kind; the other callbacks ignore it and assume a single target type
 * each. The theme-pick and home paths change the object returned by CreateVideoState.holder.get(),
 * which is read again elsewhere in this class.
 */
package app.billing.tasks

import io.reactivex.rxjava3.functions.Consumer
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.core.adslib.sdk.openbeta.BaseOpenApplication
import com.core.adslib.sdk.openbeta.GoogleMobileAdsConsentManager
import com.facebook.appevents.h
import com.google.android.gms.internal.ads.Pj
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.data.model.THEMES
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupSticker
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.VideoShareActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.subview.AddAnimationView
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.MainActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.ManagerPackageActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.sticker.AllPackageStickerDownloadedFragment
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.manager.sticker.DetailStickerFragment
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.sticker.AllStickerInShopActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.sticker.StickerDetailsActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.template.TemplateActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseAdapter
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.DetailGalleryFragment
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.PickPhotoActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.SelectedPhotoFragment
import ump.ConsentError
import app.sticker.mapper.DownloadClickListener
import model.Album
import androidx.appcompat.widget.Toolbar
import remote.ProviderHolder
import remoteconfig.ConfigReader
import app.ads.SplashBaseActivity
import theme.CreateVideoState
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.preview.VideoTaskDispatcher
import callbacks.SelectedTimeUpdater

/** Shared callback whose behaviour is selected by [kind]. */
public class MultiCallback(public val target: Any?, public val kind: Int) :
    BaseAdapter.OnItemAdapterClick<Any>,
    Consumer<Any>,
    GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener,
    TabLayoutMediator.TabConfigurationStrategy,
    ActivityResultCallback<Any?>,
    OnCompleteListener<Any?>,
    Toolbar.OnMenuItemClickListener {

  /**
   * With kind 3 the value must be a Boolean, and true triggers back navigation on the activity of
   * the listener's current fragment, while false does nothing. Every other kind ignores the value,
   * treats target as a VideoTaskDispatcher and hides its loading indicator only if a download
   * callback is set.
   */
  override fun accept(throwable: Any) {
    when (this.kind) {
      3 -> {
        val enabled = throwable as Boolean
        val listener = this.target as DownloadClickListener
        if (enabled) {
          listener.currentFragment.requireActivity().onBackPressed()
        }
      }
      else -> {
        (this.target as VideoTaskDispatcher).downloadCallback?.hideLoading()
      }
    }
    return
  }

  /**
   * A consent error is only logged and does not stop the flow, so ads setup runs whether or not
   * consent gathering failed. The activity's progress bar is handed to the app-open manager before
   * initializeMobileAds is called.
   */
  override fun consentGatheringComplete(error: ConsentError?) {
    val target = this.target as SplashBaseActivity
    if (error != null) {
      AdsTestUtils.logs("SplashBaseActivity",
        error.errorCode.toString() + ": " + error.message)
    }
    val bar = target.progressBar
    BaseOpenApplication.getAppOpenManager()
      .setProgressBarView(Pj(5, target, bar, false))
    AdsTestUtils.logs("initializeMobileAdsSdk from step1")
    target.initializeMobileAds()
  }

  /**
   * The result is dereferenced with !!, so a null result throws. Only result code -1 clears the
   * fragment's selection, and the clear runs 500 ms later on a Handler bound to the calling
   * thread's looper.
   */
  override fun onActivityResult(result: Any?) {
    val activityResult = result as ActivityResult?
    val fragment = this.target as SelectedPhotoFragment
    if (activityResult!!.resultCode == -1) {
      Handler().postDelayed({ fragment.clearSelection() }, 500L)
    }
    return
  }

  /**
   * The tab label is the tempName of the group template at the same position in the pager adapter.
   * A position outside groupTemplates throws on indexing, and the !! makes a null tempName throw.
   */
  override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    val activity = this.target as TemplateActivity
    val inflater = LayoutInflater.from(activity)
    val customLayout = inflater.inflate(R.layout.custom_tab, null)
    val textView = customLayout.findViewById<TextView>(R.id.tv_name)
    val name = activity.pagerTemplateAdapter.groupTemplates[position].tempName!!
    textView.setText(name)
    // Setting the custom view also refreshes the tab's view.
    tab.customView = textView
    return
  }

  /**
   * Nothing is written unless the remote config task succeeded. On success each of the three
   * remote booleans is copied under a different local key through its own editor; for example
   * remote use_watermark is stored as USING_WATERMARK.
   */
  override fun onComplete(task: Task<Any?>) {
    val d = this.target as ProviderHolder
    if (task.isSuccessful()) {
      val wrapper = d.remoteConfig as ConfigReader
      val flag1 = wrapper.getBoolean("use_watermark")
      val editor = h.a.edit()
      editor.putBoolean("USING_WATERMARK", flag1)
      editor.apply()
      val flag2 = wrapper.getBoolean("remove_edit_image")
      val editor2 = h.a.edit()
      editor2.putBoolean("KEY_REMOVE_EDIT_IMAGE", flag2)
      editor2.apply()
      val flag3 = wrapper.getBoolean("using_pop_open_button")
      val editor3 = h.a.edit()
      editor3.putBoolean("KEY_USING_POP_IN_MAIN", flag3)
      editor3.apply()
    }
    return
  }

  /**
   * Kind 2 opens a DetailStickerFragment in the host ManagerPackageActivity, kind 4 starts
   * StickerDetailsActivity, kind 9 replaces the main frame with a DetailGalleryFragment, and any
   * other kind handles a theme pick in AddAnimationView. The item must match the type each branch
   * casts it to, and the group or album is passed on through the bundle or intent extra.
   */
  override fun onItemClick(item: Any?, position: Int) {
    when (this.kind) {
      2 -> {
        val sticker = item as GroupSticker?
        val activity =
          (this.target as AllPackageStickerDownloadedFragment)
            .requireActivity() as ManagerPackageActivity
        val fragment: Fragment = DetailStickerFragment()
        val bundle = Bundle()
        bundle.putParcelable("EXTRA_GROUP_ITEM", sticker)
        fragment.setArguments(bundle)
        activity.addFragment(R.id.layout_fragment_container, fragment)
      }
      4 -> {
        val sticker = item as GroupSticker?
        val context: Context = this.target as AllStickerInShopActivity
        val intent = Intent(context, StickerDetailsActivity::class.java)
        intent.putExtra("TAG_DATA", sticker)
        context.startActivity(intent)
      }
      9 -> {
        val album = item as Album?
        val activity = this.target as PickPhotoActivity
        val fragment = DetailGalleryFragment()
        val bundle = Bundle()
        bundle.putParcelable("EXTRA_ALBUM_PHOTO", album)
        fragment.setArguments(bundle)
        activity.replaceFragment(R.id.frameLayoutMain, fragment)
      }
      else -> {
        val themes = item as THEMES?
        val view = this.target as AddAnimationView
        val stateHolder = CreateVideoState.holder
        // A tap on the theme already stored in the shared state does nothing, so reselecting the
        // current theme causes no refresh or reload.
        if (themes != (stateHolder.get() as CreateVideoState).theme) {
          // The adapter is refreshed even when no action listener is set; the stored theme changes
          // only when a listener exists.
          view.animationAdapter.notifyDataSetChanged()
          val listener = view.actionAddAnimation
          if (listener != null) {
            // A null theme reaches this !! only when the current theme is not null, and then it
            // throws.
            val selected = themes!!
            val helper = listener as SelectedTimeUpdater
            val activity = helper.activity
            // The loading title is shown before the new theme is stored, and clearCacheAndRun is
            // then given an empty block.
            activity.showLoadingWithTitle(activity.getString(2131951985))
            val state = stateHolder.get() as CreateVideoState
            state.theme = selected
            activity.clearCacheAndRun {}
          }
        }
      }
    }
    return
  }

  /**
   * Only the tv_home item is consumed: it logs a Firebase event with an empty bundle, resets the
   * shared create-video state, opens MainActivity with EXTRA_BACK_TO_HOME set and finishes this
   * activity. Any other item returns false and is left unhandled here.
   */
  override fun onMenuItemClick(item: MenuItem): Boolean {
    val activity = this.target as VideoShareActivity
    if (item.getItemId() == R.id.tv_home) {
      val bundle = Bundle()
      FirebaseAnalytics.getInstance(activity).logEvent("scr_export_click_back_home", bundle)
      (CreateVideoState.holder.get() as CreateVideoState).reset()
      val intent = Intent(activity, MainActivity::class.java)
      // The two flags are added in separate calls and combine bitwise on the intent.
      intent.addFlags(268435456)
      intent.addFlags(32768)
      intent.putExtra("EXTRA_BACK_TO_HOME", true)
      activity.startActivity(intent)
      activity.finish()
      return true
    } else {
      return false
    }
  }
}
