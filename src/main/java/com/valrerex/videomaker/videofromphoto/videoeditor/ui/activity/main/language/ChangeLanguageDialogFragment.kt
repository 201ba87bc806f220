/*
 * Shows a dialog listing "Default" followed by fourteen language names, with the saved choice
 * preselected. Lifecycle callbacks build it in order: onCreate sets the style, onCreateDialog
 * shapes the window, onCreateView inflates and binds the views, and onViewCreated fills the
 * adapter. Confirming a changed selection saves its position and language code, applies the code
 * through LanguageUtils, dismisses, and one second later runs a DelayedActivityTask. Any other
 * choice only dismisses.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.language

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.facebook.appevents.h
import com.valrerex.videomaker.videofromphoto.videoeditor.MyApplication
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import language.LanguageUtils
import logging.DebugLog
import tasks.DelayedActivityTask
import java.util.ArrayList
import java.util.Locale
import java.util.Objects

open class ChangeLanguageDialogFragment : DialogFragment() {

    @BindView(R.id.rv_change_language)
    lateinit var rvChangeLanguage: RecyclerView

    @BindView(R.id.tv_cancel)
    lateinit var tvCancel: TextView

    @BindView(R.id.tv_ok)
    lateinit var tvOk: TextView

    var unbinder: Unbinder? = null
    /**
     * Created in onViewCreated. onViewClicked and setLangPreference both read it, so they need the
     * view to have been created first.
     */
    lateinit var adapter: ChangeLanguageAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = ChangeLanguageAdapter()
        adapter.items = ArrayList<Any?>()
        // Position 0, the fallback when nothing is stored, is the "Default" entry, because
        // getListLanguage puts it first. Language i of LanguageUtils.languages therefore sits at
        // position i + 1.
        adapter.selectedPosition = h.a!!.getInt("KEY_SELECTED_LANGUAGE_POSITION", 0)
        adapter.items = getListLanguage()
        adapter.notifyDataSetChanged()

        rvChangeLanguage.adapter = adapter
        rvChangeLanguage.layoutManager = LinearLayoutManager(activity)
    }

    /**
     * Display names of the supported languages, each in its own language and title-cased,
     * preceded by "Default".
     */
    private fun getListLanguage(): ArrayList<String> {
        val list = ArrayList<String>()
        val languages = LanguageUtils.languages
        // Reads only the first 14 entries, so LanguageUtils.languages must hold at least that many
        // or indexing throws.
        for (i in 0 until 14) {
            val code = languages[i]
            // A code with a hyphen, like "ll-CC", becomes a language-and-country locale. Without a
            // hyphen, the whole code is the language.
            val split = code.split("-").toTypedArray()
            val locale = if (split.size > 1) Locale(split[0], split[1]) else Locale(code)
            val displayName = locale.getDisplayName(locale)
            val builder = StringBuilder()
            // Title-cases the name: a character is uppercased at the start or after a space,
            // apostrophe, hyphen or slash, and lowercased otherwise. For example, "abc (def ghi)"
            // becomes "Abc (def Ghi)".
            var capitalizeNext = true
            for (c in displayName.toCharArray()) {
                val ch = if (capitalizeNext) Character.toUpperCase(c) else Character.toLowerCase(c)
                builder.append(ch)
                capitalizeNext = " '-/".indexOf(ch) >= 0
            }
            list.add(builder.toString())
        }
        list.add(0, "Default")
        return list
    }

    private fun setLangPreference(str: String) {
        val prefs = h.a!!
        val edit = prefs.edit()
        // The position is saved before the code lookup, so it is stored even if no name matches.
        edit.putInt("KEY_SELECTED_LANGUAGE_POSITION", adapter.selectedPosition)
        edit.apply()
        var str2 = "Default"
        // "Default" skips the code lookup and takes the language of the first system locale, not
        // any app-level override.
        val language = if (!str2.equals(str, ignoreCase = true)) {
            val languages = LanguageUtils.languages
            // Falls back to the default language code when no display name matches
            var found = LanguageUtils.defaultLanguage
            for (i in 0 until 14) {
                str2 = languages[i]
                val split = str2.split("-").toTypedArray()
                val locale = if (split.size > 1) Locale(split[0], split[1]) else Locale(str2)
                // Compares the title-cased list entry with the raw display name ignoring case, so
                // the casing change made in getListLanguage does not stop a match.
                if (str.equals(locale.getDisplayName(locale), ignoreCase = true)) {
                    found = str2
                    break
                }
            }
            found
        } else {
            Resources.getSystem().configuration.locales[0].language
        }

        val edit2 = prefs.edit()
        edit2.putString("com.valrerex.videomaker.videofromphoto.videoeditorLANGUAGE_SELECTED", language)
        edit2.apply()
        LanguageUtils.setLanguage(activity, language)
    }

    @OnClick(2131363484, 2131363526)
    fun onViewClicked(view: View) {
        when (view.id) {
            2131363484 -> dismiss()
            2131363526 -> {
                val savedPosition = h.a!!.getInt("KEY_SELECTED_LANGUAGE_POSITION", 0)
                // When the selection equals the saved position nothing is written and the dialog
                // only runs dismiss().
                if (adapter.selectedPosition != savedPosition) {
                    val selectPos = adapter.selectedPosition
                    // Uses the app's default string if items is null or empty. Otherwise it takes
                    // the entry at the selected position, which getListLanguage filled with
                    // Strings.
                    val selectLang = if (!adapter.items.isNullOrEmpty()) {
                        adapter.items!![adapter.selectedPosition] as String
                    } else {
                        MyApplication.getContext().applicationContext.getString(R.string.default_)
                    }
                    DebugLog.log(selectPos)
                    DebugLog.log(selectLang)
                    setLangPreference(selectLang)
                    // Captured before dismiss(), so the task posted one second later gets
                    // the activity as it was before that call.
                    val currentActivity = activity
                    dismiss()
                    // Handler() uses the calling thread's Looper, so the task runs there 1000 ms
                    // after the dialog has been dismissed.
                    Handler().postDelayed(DelayedActivityTask(this, 8, currentActivity), 1000L)
                } else dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RoundedCornersDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.language_change_dialog_layout, container, false)
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState)
        val window = d.window
        // requestFeature only works before the dialog's content is set, and the freshly created
        // dialog has none yet.
        window!!.requestFeature(Window.FEATURE_NO_TITLE)
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        Objects.requireNonNull(d.window)?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        d.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val lp = d.window!!.attributes
        lp.dimAmount = 0.5f
        d.window!!.attributes = lp
        d.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // A back press or a touch outside closes the dialog without saving anything, just like the
        // cancel branch.
        d.setCancelable(true)
        d.setCanceledOnTouchOutside(true)
        return d
    }

    override fun onDestroy() {
        super.onDestroy()
        // unbinder is null if onCreateView never ran, and the ?. call then skips unbinding.
        unbinder?.unbind()
    }
}
