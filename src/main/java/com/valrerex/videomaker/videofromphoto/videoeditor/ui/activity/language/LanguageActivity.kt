/*
 * Shows a language picker whose rows are built from LanguageData codes, each named in its own
 * language and given a flag icon, with native ads above the list unless inAppPurchase is set.
 * setupViews fills the adapter and preselects the first row, and setupObservers wires the five
 * done buttons. saveLanguageAndNavigate stores the selected code and opens IntroActivity or
 * MainActivity in a fresh task, so it relies on setupViews having assigned languageAdapter first.
 * The KEY_CHECK_COUNT_SHOW_LANGUAGE_NEWS count and the IS_CHANGE_LANGUAGE extra control both the
 * back button and where saving leads.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.language

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.content.edit
import app.files.LanguageData
import app.gallery.MultiModeAdapter
import app.network.BackPressCallback
import app.network.BaseNetworkActivity
import binding.LanguageBinding
import app.database.AdCallbackFactory
import com.core.adslib.sdk.important.NativeAdsManager
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.facebook.appevents.h
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.MainActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.onboarding.IntroActivity
import listeners.AdCallback2
import listeners.ClickListener
import app.country.model.CountryItem
import java.util.Locale

class LanguageActivity : BaseNetworkActivity<LanguageBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned in setupViews; reading it earlier throws UninitializedPropertyAccessException
     * because it is lateinit.
     */
    lateinit var languageAdapter: MultiModeAdapter
    var nativeAdsEnabled: Boolean = false
    /**
     * Taken from the IS_CHANGE_LANGUAGE intent extra and false when absent. When true, the back
     * button is always shown and saving always opens MainActivity, without touching the news
     * counter.
     */
    @JvmField var isChangeLanguage:Boolean = false

    /**
     * Evaluated once, when the instance is constructed, and used by setupViews to choose the ad
     * layout.
     */
    val adsLayoutMode = AdsTestUtils.isShowChooseLanguage(this)

    override fun createViewBinding(): LanguageBinding {
        val view = layoutInflater.inflate(R.layout.activity_language, null, false)
        return LanguageBinding.bind(view)
    }

    override fun setupViews() {
        // Reads the count before saveLanguageAndNavigate raises it, so both methods compare the
        // same stored value against the same limit. For example, a count of 1 and a limit of 2
        // give true.
        val  is_show_language_news = h.a.getInt("KEY_CHECK_COUNT_SHOW_LANGUAGE_NEWS", 0) < AdsTestUtils.checkCountShowLanguageNews(this)

        isChangeLanguage = intent.getBooleanExtra("IS_CHANGE_LANGUAGE", false)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.show(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        // Kotlin groups && before ||, so this reads (not first app and no news) or changing
        // language. For example, a first launch with no extra hides the button.
        if (!h.a.getBoolean("KEY_IS_FIRST_APP",true) && is_show_language_news == false || isChangeLanguage == true){
            viewBinding.btnBack.visibility = View.VISIBLE
            viewBinding.btnBack.setOnClickListener(ClickListener(this,5))
        }else{
            viewBinding.btnBack.visibility = View.GONE
        }
        // When inAppPurchase is false, adsLayoutMode picks the ad layout: 0 hides both containers,
        // each of 1–6 loads one top layout into the first container with its own pair of
        // AdCallback2 indices, and 9 loads two ads. Any other value matches no branch, so neither
        // container's visibility is changed here.
        with(viewBinding) {
            if (inAppPurchase) {
                btnDone1.visibility = View.GONE
                nativeAdsFirst.visibility = View.GONE
                nativeAdsSecond.visibility = View.GONE
            } else {
                nativeAdsEnabled = false
                when (adsLayoutMode) {
                    0 -> {
                        nativeAdsFirst.visibility = View.GONE
                        nativeAdsSecond.visibility = View.GONE
                    }
                    1 -> {
                        nativeAdsFirst.visibility = View.VISIBLE
                        nativeAdsSecond.visibility = View.GONE
                        NativeAdsManager(this@LanguageActivity).setupNativeAdsAndCallBack(
                            nativeAdsFirst.frameContainer, R.layout.ads_native_1_top,

                                AdsTestUtils.getNativeLanguageAds1(this@LanguageActivity)[0],

                            R.layout.layout_loading_ads, AdCallback2(viewBinding, 7), AdCallback2(viewBinding,8)
                        )
                    }
                    2 -> {
                        nativeAdsFirst.visibility = View.VISIBLE
                        nativeAdsSecond.visibility = View.GONE
                            NativeAdsManager(this@LanguageActivity).setupNativeAdsAndCallBack(
                                nativeAdsFirst.frameContainer,
                                R.layout.ads_native_2_top,
                                AdsTestUtils.getNativeLanguageAds1(this@LanguageActivity)[0],
                                R.layout.layout_loading_ads, AdCallback2(viewBinding, 9), AdCallback2(viewBinding,10))
                    }
                    3 -> {
                        nativeAdsFirst.visibility = View.VISIBLE
                        nativeAdsSecond.visibility = View.GONE
                            NativeAdsManager(this@LanguageActivity).setupNativeAdsAndCallBack(
                                nativeAdsFirst.frameContainer,
                                R.layout.ads_native_3_top,
                                AdsTestUtils.getNativeLanguageAds1(this@LanguageActivity)[0],
                                R.layout.layout_loading_ads, AdCallback2(viewBinding, 11), AdCallback2(viewBinding, 12)
                            )
                    }
                    4 -> {
                        nativeAdsFirst.visibility = View.VISIBLE
                        nativeAdsSecond.visibility = View.GONE
                            NativeAdsManager(this@LanguageActivity).setupNativeAdsAndCallBack(
                                nativeAdsFirst.frameContainer,
                                R.layout.ads_native_4_top,
                                AdsTestUtils.getNativeLanguageAds1(this@LanguageActivity)[0],
                                R.layout.layout_loading_ads, AdCallback2(viewBinding, 13), AdCallback2(viewBinding, 14)
                            )
                    }
                    5 -> {
                        nativeAdsFirst.visibility = View.VISIBLE
                        nativeAdsSecond.visibility = View.GONE
                            NativeAdsManager(this@LanguageActivity).setupNativeAdsAndCallBack(
                                nativeAdsFirst.frameContainer,
                                R.layout.ads_native_5_top,
                                AdsTestUtils.getNativeLanguageAds1(this@LanguageActivity)[0],
                                R.layout.layout_loading_ads, AdCallback2(viewBinding, 15), AdCallback2(viewBinding, 0)
                            )
                    }
                    6 -> {
                        nativeAdsFirst.visibility = View.VISIBLE
                        nativeAdsSecond.visibility = View.GONE
                            NativeAdsManager(this@LanguageActivity).setupNativeAdsAndCallBack(
                                nativeAdsFirst.frameContainer,
                                R.layout.ads_native_6_top,
                                AdsTestUtils.getNativeLanguageAds1(this@LanguageActivity)[0],
                                R.layout.layout_loading_ads, AdCallback2(viewBinding, 1),AdCallback2(viewBinding, 2)
                            )
                    }

                    // Loads two ads: the first uses getNativeLanguageAds1, the second goes into
                    // nativeAdsSecond with getNativeLanguageAds2, a different top layout and a
                    // different loading layout id.
                    9 -> {
                                nativeAdsFirst.visibility = View.VISIBLE
                                nativeAdsSecond.visibility = View.GONE
                                NativeAdsManager(this@LanguageActivity).setupNativeAdsAndCallBack(
                                    nativeAdsFirst.frameContainer,
                                    R.layout.ads_native_7_top,
                                    AdsTestUtils.getNativeLanguageAds1(this@LanguageActivity)[0],
                                    R.layout.layout_loading_ads,
                                    AdCallback2(viewBinding, 3),AdCallback2(viewBinding, 4))

                                NativeAdsManager(this@LanguageActivity).setupNativeAdsAndCallBack(
                                    nativeAdsSecond.frameContainer,
                                    R.layout.ads_native_13_top,
                                    AdsTestUtils.getNativeLanguageAds2(this@LanguageActivity)[0],
                                    2131558690,
                                    AdCallback2(viewBinding, 5),AdCallback2(viewBinding, 6))
                    }
                }
            }
        }

        // The adapter must be attached before items are assigned below, so notifyDataSetChanged
        // reaches a RecyclerView that is already bound.
        languageAdapter = MultiModeAdapter(this, AdCallbackFactory(this, 26))
        viewBinding.recyclerView.adapter = languageAdapter


        val languageArray = LanguageData.languageCodes
        val languageList = mutableListOf<CountryItem>()


        for (language in languageArray) {
            // Get actual langauge name
            val parts = Regex("-").split(language).dropLastWhile { it.isEmpty() }.toTypedArray()
            val locale = if (parts.size > 1) {
                Locale(parts[0], parts[1])
            } else {
                Locale(language)
            }
            // Passing the locale to getDisplayName names each language in that same language
            // rather than in the device language.
            val displayName = locale.getDisplayName(locale)

            // Capitalize the first letter of each word
            val sb = StringBuilder()
            var capitalizeNext = true
            for (c in displayName.toCharArray()) {
                val ch = if (capitalizeNext) Character.toUpperCase(c) else Character.toLowerCase(c)
                sb.append(ch)
                // A letter is capitalised when it starts the name or follows a space, apostrophe,
                // hyphen or slash, and every other letter is lowercased. For example, "ABC
                // new-york" becomes "Abc New-York". A parenthesis is not a separator, so the
                // letter after "(" stays lowercase.
                capitalizeNext = " '-/".indexOf(ch) >= 0
            }
            val languageName = sb.toString()

            // Get language flag
            val flagIconId = LanguageData.languageFlags[language]

            // Add to list
            languageList.add(
                CountryItem(
                    language,
                    languageName,
                    flagIconId ?: 2131231205
                )
            )
        }

        // The adapter receives a copy of languageList, not the list that was built in the loop.
        val lineList = languageList.toMutableList()

        // Preselects the first entry in LanguageData order. If languageCodes is empty, lineList[0]
        // throws IndexOutOfBoundsException.
        languageAdapter.selected = lineList[DEFAULT_INDEX]

        // Set items
        languageAdapter.items = lineList

        // Force update
        languageAdapter.notifyDataSetChanged()
    }

    /**
     * Each done button gets its own ClickListener index, because the layout offers several done
     * buttons.
     */
    override fun setupObservers() {
        viewBinding.btnDone1.setOnClickListener(ClickListener(this@LanguageActivity,0))
        viewBinding.btnDone2.setOnClickListener(ClickListener(this@LanguageActivity,1))
        viewBinding.btnDone3.setOnClickListener(ClickListener(this@LanguageActivity,2))
        viewBinding.btnDone4.setOnClickListener(ClickListener(this@LanguageActivity,3))
        viewBinding.btnDone5.setOnClickListener(ClickListener(this@LanguageActivity,4))
    }

    /**
     * Falls back to a placeholder CountryItem only when the adapter has no items. Otherwise the
     * cast expects selected to be a CountryItem.
     */
    fun saveLanguageAndNavigate() {
        val mSelectedItem = if ((languageAdapter.items as List<*>).isNotEmpty()) {
            languageAdapter.selected as CountryItem
        } else {
            CountryItem("", "Default", 2131231188)
        }
        val languageCode = mSelectedItem.isoCode
        // The key joins the package name and LANGUAGE_SELECTED with no separator, and any code
        // that reads it must use exactly the same string.
        h.a.edit{ putString("com.valrerex.videomaker.videofromphoto.videoeditorLANGUAGE_SELECTED", languageCode) }
        val intent  =  if (isChangeLanguage == true){
            Intent(this@LanguageActivity,MainActivity::class.java)
        }else{
            var is_show_language_news = false
            // Each save made below the limit raises the counter by one. For example, with limit 2,
            // saves at counts 0 and 1 go to IntroActivity, and from count 2 they go to
            // IntroActivity only while KEY_IS_FIRST_APP is still true, else to MainActivity.
            if(h.a.getInt("KEY_CHECK_COUNT_SHOW_LANGUAGE_NEWS",0) < AdsTestUtils.checkCountShowLanguageNews(this)){
                is_show_language_news = true
                h.a.edit {
                    putInt("KEY_CHECK_COUNT_SHOW_LANGUAGE_NEWS",h.a.getInt("KEY_CHECK_COUNT_SHOW_LANGUAGE_NEWS",0) + 1)
                }
            }
            if (h.a.getBoolean("KEY_IS_FIRST_APP", true) || is_show_language_news == true) {
                Intent(this@LanguageActivity, IntroActivity::class.java)
            } else {
                Intent(this@LanguageActivity, MainActivity::class.java)
            }
        }
        // NEW_TASK together with CLEAR_TASK starts the target as the root of a cleared task, so
        // this activity and any earlier ones are finished and Back cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added after the base class's own back handler, so this one is asked first. The callback
        // is tied to this activity's lifecycle, so it is removed when the activity is destroyed.
        this.onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 1))
    }
}
