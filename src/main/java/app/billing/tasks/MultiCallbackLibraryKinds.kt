// Out of the build (see README): the members of MultiCallback that are copies of library internals
// (activity-result transactions, datatransport event store and metrics, input-content commit, display
// refresh rate of the player, media listener notifications, Crashlytics enqueue). They reach into private
// members of those libraries and nothing in the app hands a MultiCallback to them; the app's own members
// stay in MultiCallback.kt.
package app.billing.tasks

import actions.ActionListener
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import analytics.ActivityTransactions
import analytics.TransactionToken
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.util.Log
import android.util.SparseArray
import android.view.Display
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import clicks.ItemClickListener
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.core.adslib.sdk.openbeta.BaseOpenApplication
import com.core.adslib.sdk.openbeta.GoogleMobileAdsConsentManager
import com.facebook.appevents.h
import com.google.android.gms.internal.ads.Pj
import com.google.android.gms.internal.ads.RC
import com.google.android.gms.internal.ads.vb_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.data.model.THEMES
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupSticker
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupTemplate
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
import compat.ClipBuilder
import compat.ClipBuilderLegacy
import compat.ViewContentCompat
import ump.ConsentError
import contentinfo.ClipDataBuilderApi31
import crashlytics.CrashlyticsLogger
import app.sticker.mapper.DownloadClickListener
import app.report.TaskCallback
import model.Album
import holders.ActivityHolder
import app.network.ValueHolder
import inputcontent.InputContentHolder
import app.holder.IntentBuilder
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import listeners.ListenerHolder
import listeners.ListenerNotifier
import listeners.ListenerState
import logmetrics.LogLevel
import logmetrics.LogResult
import media.ActionHolder
import menu.CutterListener
import persistence.BillingClient
import persistence.QueryFunction
import player.ActivityWrapper
import player.HostHolder
import player.PlayerHandle
import player.PlayerListener
import player.PlayerMetadata
import presentation.AsyncNotifier
import presentation.LoadingView
import remote.ProviderHolder
import remoteconfig.ConfigReader
import scheduling.ProductHolder
import scheduling.ProductPresenter
import snapshot.ConfigSnapshot
import app.ads.SplashBaseActivity
import theme.CreateVideoState
import synchronization.LogCallback
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import tasks.DelayedTask
import transport.LogEvent
import video.FrameReleaseHelper
import video.ViewActionHolder
import videocreate.VideoCreateAction
import videocreate.VideoCreateHelper

/** Shared callback whose behaviour is selected by [kind]. */
public class MultiCallback(public val target: Any?, public val kind: Int) :
    Continuation<Any?, Any?>,
    BaseAdapter.OnItemAdapterClick,
    ActionListener,
    GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener,
    TabLayoutMediator.TabConfigurationStrategy,
    ItemClickListener,
    ActivityResultCallback,
    OnCompleteListener<Any?>,
    LogCallback,
    QueryFunction,
    CutterListener,
    ListenerHolder,
    ListenerNotifier {
  /**
   * Pairs an ActivityTransactions target with kind 27; the PlayerHandle argument is not kept.
   */
  public constructor(activity: ActivityTransactions?, other: PlayerHandle?) : this(activity, 27)

  /**
   * For each i from 0 below inputProvider.flags.size(), takes the index that inputProvider.get(i)
   * returns, looks it up in the target's pendingEvents and stores the TransactionToken in a
   * SparseArray under that index.
   */
  override fun onIterationFinished(hint: Any?, inputProvider: ListenerState?) {
    RC.y(hint)
    val map = (this.target as ActivityTransactions).pendingEvents
    val input = inputProvider!!.flags
    val transactions = SparseArray<Any?>(input.size())
    for (i in 0 until input.size()) {
      val index = inputProvider.get(i)
      val pending = map.get(index) as TransactionToken
      transactions.append(index, pending)
    }
    // This callback never completes normally.
    throw NullPointerException()
  }

  /**
   * Cursor callback for the count query of kind 15 (passed as kind 18): column 0 is a row count
   * and column 1 a transport name, so rows (3, "a") and (1, "b") record 3 dropped events for "a"
   * and 1 for "b", all with MESSAGE_TOO_OLD.
   */
  override fun apply(input: Any?): Any? {
    val cursor = input as Cursor
    val callback = this.target as BillingClient
    while (cursor.moveToNext()) {
      val count = cursor.getInt(0)
      val transportName = cursor.getString(1)
      callback.recordLogEventDropped(count, LogLevel.MESSAGE_TOO_OLD, transportName)
    }
    return null
  }

  public fun commitContent(info: ValueHolder?, flags: Int, opts: Bundle?): Boolean {
    val supportSdk = Build.VERSION.SDK_INT
    var extra = opts
    // On API 25 and up with bit 1 of flags set, permission is requested first; if that throws,
    // nothing is committed and the method returns false.
    if (supportSdk >= 25 && (flags and 1) != 0) {
      try {
        (info!!.impl as InputContentHolder).requestPermission()
      } catch (e: Exception) {
        Log.w(
          "InputConnectionCompat",
          "Can't insert content from IME; requestPermission() failed",
          e,
        )
        return false
      }
      val inputBundle =
        (info!!.impl as InputContentHolder).unwrap() as Parcelable
      // A null opts gets a new Bundle, and a given one is copied, so adding the content info never
      // changes the caller's Bundle.
      if (extra == null) {
        extra = Bundle()
      } else {
        extra = Bundle(extra)
      }
      extra.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputBundle)
    }
    val i = info!!.impl as InputContentHolder
    // The clip holds the description and content URI; API 31 and up use ClipDataBuilderApi31,
    // older versions a ClipBuilderLegacy given the same clip and source 2, and both get the link
    // URI and extras.
    val clip = ClipData(i.getDescription(), ClipData.Item(i.getContentUri()))
    val payline: ClipBuilder
    if (supportSdk >= 31) {
      payline = ClipDataBuilderApi31(clip, 2)
    } else {
      val legacy = ClipBuilderLegacy()
      payline = legacy
      legacy.clip = clip
      legacy.source = 2
    }
    payline.setLinkUri(i.getLinkUri())
    payline.setExtras(extra)
    val contentInfo = payline.build()
    val view = this.target as View
    // True only when performReceiveContent returns null; any other result makes the commit report
    // false.
    return ViewContentCompat.performReceiveContent(view, contentInfo) == null
  }

  /**
   * Kinds 14, 15 and 16 each run inside one database transaction that commits only if
   * setTransactionSuccessful is reached; endTransaction is in finally, so an exception rolls the
   * work back and propagates.
   */
  override fun execute(): Any? =
    when (this.kind) {
      14 -> {
        val client = this.target as BillingClient
        val result = vb_2(2)
        val counts = HashMap<Any?, Any?>()
        val db = client.getDatabase()
        db.beginTransaction()
        try {
          // The dropped-event rows are read through TaskCallback kind 7 with counts and result,
          // and the LogResult it returns becomes the result of execute().
          val metrics =
            BillingClient.tryWithCursor(
              db.rawQuery(
                "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                arrayOf<String>(),
              ),
              TaskCallback(client, counts, result, 7),
            ) as LogResult
          db.setTransactionSuccessful()
          metrics
        } finally {
          db.endTransaction()
        }
      }
      15 -> {
        val client = this.target as BillingClient
        // The cutoff is now minus cleanUpAge: a clock of 100000 and a cleanUpAge of 40000 give
        // 60000, so every event stamped before 60000 is counted and then deleted.
        val expiration =
          client.clock.getTime() - client.config.cleanUpAge
        val db = client.getDatabase()
        db.beginTransaction()
        try {
          val timeStampString = arrayOf(expiration.toString())
          // The count pass runs before the delete so the rows about to go are still there to be
          // recorded as dropped by apply(); the delete's row count is returned.
          BillingClient.tryWithCursor(
            db.rawQuery(
              "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
              timeStampString,
            ),
            MultiCallback(client, 18),
          )
          val deleted = db.delete("events", "timestamp_ms < ?", timeStampString)
          db.setTransactionSuccessful()
          deleted
        } finally {
          db.endTransaction()
        }
      }
      16 -> {
        val client = (this.target as ProductHolder).store as BillingClient
        val db = client.getDatabase()
        db.beginTransaction()
        try {
          // Clearing the drop counters and stamping the upload time share one transaction, so
          // either both changes are kept or neither is.
          var statement = db.compileStatement("DELETE FROM log_event_dropped")
          statement.execute()
          statement =
            db.compileStatement(
              "UPDATE global_log_event_state SET last_metrics_upload_ms=" + client.clock.getTime()
            )
          statement.execute()
          db.setTransactionSuccessful()
        } finally {
          db.endTransaction()
        }
        null
      }
      else -> {
        // Any other kind loads the events through the store's inTransaction and hands each one to
        // the work scheduler.
        val presenter = this.target as ProductPresenter
        val queryEvents =
          (presenter.eventStore as BillingClient).inTransaction(AsyncNotifier(3)) as Iterable<LogEvent>
        for (event in queryEvents) {
          presenter.workScheduler.schedule(event, 1, false)
        }
        null
      }
    }

  public fun updateRefreshRate(display: Display?) {
    val helper = this.target as FrameReleaseHelper
    if (display != null) {
      val refreshRate = display.refreshRate
      // The frame duration is one second in nanoseconds divided by the rate and truncated, and the
      // offset is 80 percent of it: 60 Hz gives 16666666 ns and an offset of 13333332 ns.
      val durationNs = (1000000000.0 / refreshRate).toLong()
      helper.vsyncDurationNs = durationNs
      helper.vsyncOffsetNs = (durationNs * 80L) / 100L
    } else {
      // Without a display both fields get the same fixed value instead of a measured one.
      Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
      helper.vsyncDurationNs = -9223372036854775807L
      helper.vsyncOffsetNs = -9223372036854775807L
    }
  }

  override fun invoke(param: Any?) {
    // The kind picks the listener method and the type the target is cast to; kinds other than 20
    // to 24 go to onViewAction, and a null param fails at the non-null assertion.
    val listener = param as PlayerListener?
    when (this.kind) {
      20 -> listener!!.onMetadataChanged(this.target as PlayerMetadata?)
      21 -> listener!!.onSnapshot(this.target as ConfigSnapshot?)
      // Kind 22 passes the metadata of the wrapped impl rather than the target itself.
      22 -> listener!!.onMetadataChanged((this.target as ActivityWrapper?)!!.impl.metadata)
      23 -> listener!!.onAction(this.target as ActionHolder?)
      24 -> listener!!.onHostChanged(this.target as HostHolder?)
      else -> listener!!.onViewAction(this.target as ViewActionHolder?)
    }
    return
  }

  /**
   * Kind 0 turns the task's outcome into a Boolean; every other kind counts down the latch and
   * returns null.
   */
  override fun then(task: Task<Any?>): Any? =
    when (this.kind) {
      0 -> {
        this.target as EditorStateHolder
        if (task.isSuccessful()) {
          val res = task.getResult() as QueuedReport
          val logger = CrashlyticsLogger.DEFAULT
          val msg = "Crashlytics report successfully enqueued to DataTransport: " + res.sessionId
          logger.debug(msg)
          val report = res.reportFile
          // The report file is deleted only after a successful enqueue; if the delete fails a
          // warning is logged, but the result is still true.
          val deleted = report.delete()
          if (deleted) {
            val message = "Deleted report file: " + report.path
            logger.debug(message)
          } else {
            val message = "Crashlytics could not delete report file: " + report.path
            logger.warn(message, null)
          }
          true
        } else {
          // On failure the exception is logged, the report file is left in place and the result is
          // false.
          Log.w(
            "FirebaseCrashlytics",
            "Crashlytics report could not be enqueued to DataTransport",
            task.exception,
          )
          false
        }
      }
      else -> {
        (this.target as CountDownLatch).countDown()
        null
      }
    }
}
