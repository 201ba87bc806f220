/*
 * Lets the user browse grouped fonts and pick one. A tap previews the font, either from the app's
 * assets or from a downloaded file. A font that is not yet downloaded starts a download when the
 * user has purchased or the font is free; otherwise a premium dialog opens. loadDefaultGroupFont
 * turns the bundled default font JSON into an asset-backed group and loads the stored groups off
 * the main thread, passing both to a TaskAction on the main thread. applyTypeface copies the
 * current choice into settings.
 */
package app.fontpicker

import android.app.ProgressDialog
import android.graphics.Typeface
import android.util.Pair
import android.widget.Toast
import analytics.AnalyticsLogger
import app.colorpicker.ToolPanel
import app.preview.VideoTaskDispatcher
import app.createvideo.OnItemClickListener
import app.data.repository.GroupItemLoader
import app.data.repository.GroupRepository
import dialog.DialogUtils
import app.dispatch.TaskAction
import app.files.SlideshowFileUtils
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valrerex.videomaker.videofromphoto.videoeditor.MyApplication
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.VideoSlideShowDatabaseNew
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupFont
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.ItemType
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.network.response.GroupFontResponse
import app.fonts.FontPagerAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Font panel that previews the picked font and applies it to settings. The selected group, font
 * and position stay here for FontDownloadCallback and applyTypeface.
 */
open class FontPickerFragment : ToolPanel(), OnItemClickListener {

    var fontAdapter: FontPagerAdapter? = null
    var selectedGroupFont: GroupFont? = null
    var selectedFont: GroupFontResponse.Font? = null
    var loadingDialog: ProgressDialog? = null
    /**
     * A value of -1 means no font has been picked yet; onItemClick replaces it with the tapped
     * position.
     */
    var selectedPosition = -1

    /**
     * g and f are cast without checks, so any other types throw ClassCastException. The three
     * outcomes are an asset preview, a downloaded-file preview, or a download or purchase prompt.
     */
    final override fun onItemClick(g: Any, position: Int, f: Any) {
        selectedGroupFont = g as GroupFont
        selectedFont = f as GroupFontResponse.Font
        selectedPosition = position
        // Stored in the companion object, so the last event id and content id outlive this
        // fragment instance.
        lastSelection = Pair(g.eventId, f.idContent)
        if (g.isAsset) {
            // The asset path is rootUrl followed by the regular file name; for example, "fonts/"
            // plus "a.ttf" gives "fonts/a.ttf".
            val typeface = Typeface.createFromAsset(requireContext().assets, selectedGroupFont!!.rootUrl + f.files.regular)
            previewText.typeface = typeface
            fontAdapter?.notifyItemsChanged()
        } else {
            if (f.isDownloaded) {
                try {
                    val typeface = SlideshowFileUtils.loadTypeface(requireContext(), f.pathFileFont!!.absolutePath)
                    previewText.typeface = typeface
                    fontAdapter?.notifyItemsChanged()
                } catch (e: Exception) {
                    Toast.makeText(requireContext(), R.string.failure, Toast.LENGTH_LONG).show()
                }
            } else {
                // The download is allowed only when an in-app purchase is recorded or the font is
                // marked free.
                if (AdsTestUtils.isInAppPurchase(requireContext()) || f.isFree) {
                    AnalyticsLogger.logEvent(
                        requireContext(), "CLICK_FONT_DOWNLOAD_" + selectedGroupFont!!.eventId
                    )
                    val context = requireContext()
                    val type = ItemType.FONT
                    val eventName = selectedGroupFont!!.eventName
                    val url = selectedGroupFont!!.rootUrl + selectedFont!!.zipFile
                    // The callback reads the selection fields when it is constructed, and they
                    // were set at the top of this method, so the download result goes to this tap.
                    val callback = FontDownloadCallback(this)
                    // All fields are assigned before execute, so the dispatcher starts with the
                    // full request.
                    val downloader = VideoTaskDispatcher(5)
                    downloader.activity = context
                    downloader.downloadCallback = callback
                    downloader.type = type
                    downloader.url = url
                    downloader.eventName = eventName
                    downloader.execute()
                } else {
                    DialogUtils.showConfirmDialog(
                        requireContext(), getString(R.string.need_update_font_title),
                        getString(R.string.msg_dialog_purchase_premium_effect_template),
                        getString(R.string.upgrade_to_vip),
                        StubClickListener(this)
                    )
                }
            }
        }
    }

    /**
     * The default group gets eventId -1, downloaded = true and isAsset = true, so onItemClick and
     * applyTypeface load its fonts from assets. Only the first group in the JSON is used.
     */
    final override fun loadDefaultGroupFont() {
        var groupFont: GroupFont? = null
        try {
            val applicationContext = MyApplication.getInstance().applicationContext
            val json = SlideshowFileUtils.readDefaultFontJson(applicationContext)
            val response = Gson()
                .fromJson<GroupFontResponse>(json, object : TypeToken<GroupFontResponse>() {}.type)
            val element: GroupFontResponse.GroupFont = response.groupFontList[0]
            groupFont = GroupFont()
            groupFont.eventId = -1
            groupFont.eventName = element.cateFont
            groupFont.rootUrl = response.urlRoot
            groupFont.downloaded = true
            groupFont.isAsset = true
            groupFont.listItem = element.content
        } catch (e: Exception) {
            // Any parse failure, including an empty group list, leaves the default group null, but
            // the stored groups are still loaded below.
            groupFont = null
        }
        // Lazily create the shared repository before loading the stored groups
        if (GroupRepository.instance == null) {
            val newRepository = GroupRepository()
            if (newRepository.database == null) {
                newRepository.database = VideoSlideShowDatabaseNew.getInstance()
            }
            GroupRepository.instance = newRepository
        }
        val repository = GroupRepository.instance!!
        val operation = Observable.create(GroupItemLoader(repository, 0))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // The loaded groups arrive on the main thread at a TaskAction that also holds the default
        // group. Errors go to RxJava's default error consumer.
        val observer = operation.subscribe(TaskAction(this, 16, groupFont), Functions.ERROR_CONSUMER)
        MyApplication.postEvent(observer)
    }

    /**
     * Nothing changes unless both a group and a font have been selected.
     */
    final override fun applyTypeface() {
        if (selectedGroupFont != null && selectedFont != null) {
            var typeface: Typeface? = null
            if (selectedGroupFont!!.isAsset) {
                typeface = Typeface.createFromAsset(
                    requireContext().assets,
                    selectedGroupFont!!.rootUrl + selectedFont!!.files.regular
                )
            } else if (selectedFont!!.isDownloaded) {
                try {
                    typeface = SlideshowFileUtils.loadTypeface(
                        requireContext(),
                        selectedFont!!.pathFileFont!!.absolutePath
                    )
                } catch (e: Exception) {
                    Toast.makeText(requireContext(), R.string.failure, Toast.LENGTH_LONG).show()
                }
            }
            // A font that is neither an asset nor downloaded leaves settings unchanged.
            if (typeface == null) {
                // This return is reached for a font that is neither an asset nor downloaded, or
                // when loading the file failed and a toast was shown.
                return
            }
            settings.typeface = typeface
        }
    }

    companion object {

        /**
         * Exposed as a plain static field so that Java code can read it.
         */
        @JvmField
        var lastSelection: Pair<*, *>? = null
    }
}
