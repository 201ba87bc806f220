/*
 * Starts the app from the splash screen and prepares remote config and ads. On the first run in a
 * process it builds the remote config manager, sets a one-hour minimum fetch interval, parses
 * default values from an XML resource and stores them in the defaults cache. Every launch then
 * chains a fetch on the cached config and hands the outcome to MultiCallback. When isInAppPurchase
 * is true, only a five-second progress animation runs; otherwise the ads path clears open-app
 * state, gathers consent in the EU or attaches a progress view elsewhere, and initializes the ads
 * SDK when allowed. attachBaseContext applies the language wrapper before onCreate runs.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.splash

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.util.Log
import app.billing.tasks.MultiCallback
import com.android.unitmdf.UnityPlayerNative
import com.core.adslib.sdk.nonecopy.AdsIdConstants
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.core.adslib.sdk.openbeta.BaseOpenApplication
import com.core.adslib.sdk.openbeta.GoogleMobileAdsConsentManager
import com.facebook.appevents.h
import com.google.android.gms.internal.ads.Pj
import com.google.android.gms.internal.ads.vb_2
import com.google.android.gms.tasks.Tasks
import components.ComponentContainer
import continuation.FetchContinuation
import app.prefs.ErrorHandler
import fetch.CachedConfig
import fetch.ConfigFetcher
import hm.mod.update.up
import java.io.IOException
import java.util.Date
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import language.LanguageUtils
import manager.RemoteConfigManager
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import remoteconfig.ConfigComponent
import remoteconfig.ConfigSuccessContinuation
import remoteconfig.RemoteConfig
import remoteconfig.RemoteConfigContinuation
import remoteconfig.RemoteConfigTask
import settings.FetchSettings
import app.ads.AnimatorCallbacks
import app.ads.SplashBaseActivity

class SplashActivity : SplashBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        up.process(this)
        super.onCreate(savedInstanceState)
        // One-time remote config setup: fetch settings and defaults read from an XML resource
        if (RemoteConfigManager.instance == null) {
            val manager = RemoteConfigManager()
            val remoteConfig =
                (ComponentContainer.getInstance().get(ConfigComponent::class.java) as ConfigComponent).getDefault()
            manager.remoteConfig = remoteConfig
            val settingsBuilder = FetchSettings()
            val backoffIntervals = ConfigFetcher.backoffIntervals
            // 3600 seconds equals one hour between allowed fetches; the value is copied into a
            // second FetchSettings before it is submitted.
            settingsBuilder.minimumFetchIntervalInSeconds = 3600L
            val settings = FetchSettings()
            settings.minimumFetchIntervalInSeconds = settingsBuilder.minimumFetchIntervalInSeconds
            val settingsTask = RemoteConfigTask(remoteConfig, 0, settings)
            // Tasks.call runs the settings task on the remote config executor and is not awaited,
            // so onCreate continues right away.
            Tasks.call(remoteConfig.executor, settingsTask)
            val configContext = remoteConfig.context
            val defaults = HashMap<String, String>()
            try {
                val resources = configContext.resources
                if (resources == null) {
                    Log.e(
                        "FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML."
                    )
                } else {
                    val xml = resources.getXml(2132148232)
                    var eventType = xml.eventType
                    var tagName: String? = null
                    var key: String? = null
                    var value: String? = null
                    // Walks the XML events: START_TAG remembers the tag name, TEXT stores the text
                    // as key or value according to that name, and the END_TAG of "entry" commits
                    // the pair. For example, an entry with key "k" and value "v" yields
                    // defaults["k"] = "v", while an entry missing either part is logged and
                    // skipped.
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_TAG) {
                            tagName = xml.name
                        } else if (eventType == XmlPullParser.END_TAG) {
                            if (xml.name == "entry") {
                                if (key != null && value != null) {
                                    defaults[key] = value
                                } else {
                                    Log.w(
                                        "FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag."
                                    )
                                }
                                // Cleared after every entry so that a key or value cannot carry
                                // over into the next entry.
                                key = null
                                value = null
                            }
                            // Cleared on every end tag, so whitespace text between tags is not
                            // taken as a key or value.
                            tagName = null
                        } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                            when (tagName) {
                                "key" -> key = xml.text
                                "value" -> value = xml.text
                                else -> Log.w(
                                    "FirebaseRemoteConfig",
                                    "Encountered an unexpected tag while parsing the defaults XML."
                                )
                            }
                        }
                        eventType = xml.next()
                    }
                }
            } catch (e: XmlPullParserException) {
                // After a parse error, whatever entries were collected before it still go on to
                // the defaults cache below.
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
            } catch (e: IOException) {
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
            }
            run {
                // If the defaults map cannot become JSON, the error is logged and the run block
                // returns without writing the defaults cache.
                val container = try {
                    val builder: vb_2 = CachedConfig.newBuilder()
                    builder.o = JSONObject(defaults)
                    CachedConfig(
                        builder.o as JSONObject?,
                        builder.q as Date?,
                        builder.r as JSONArray?,
                        builder.f as JSONObject?
                    )
                } catch (e: JSONException) {
                    Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
                    Tasks.forResult<Void>(null)
                    return@run
                }
                // Writes the defaults container into the defaults cache, then chains
                // RemoteConfigContinuation(0) on success.
                remoteConfig.defaultsCache.put(container).onSuccessTask(RemoteConfigContinuation(0))
            }
            // Assigned only after setup completes, which is what makes later launches skip the
            // block above.
            RemoteConfigManager.instance = manager
        }
        // Fetch with the stored minimum interval, then hand the result on
        val configManager = RemoteConfigManager.instance
        val config = configManager.remoteConfig as RemoteConfig
        val fetcher = config.fetchHandler
        val configSettings = fetcher.settings
        // Reads the interval from stored preferences and falls back to the default constant when
        // none has been saved.
        val minimumFetchInterval = configSettings.preferences.getLong(
            "minimum_fetch_interval_in_seconds",
            ConfigFetcher.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS
        )
        val cachedTask = fetcher.configCache.get()
        val fetchContinuation = FetchContinuation(fetcher, minimumFetchInterval)
        // The chain runs from the cached config to a fetch with that interval on the fetcher
        // executor, then to RemoteConfigContinuation(1).
        val fetchTask = cachedTask.continueWithTask(fetcher.executor, fetchContinuation)
            .onSuccessTask(RemoteConfigContinuation(1))
        val successContinuation = ConfigSuccessContinuation(config)
        fetchTask.onSuccessTask(config.executor, successContinuation)
            .addOnCompleteListener(this, MultiCallback(configManager, 11))
        if (AdsTestUtils.isInAppPurchase(this)) {
            val progressAnimator = ObjectAnimator.ofInt(
                progressBar,
                "progress",
                0 ,
                progressBar.max
            )
            // Fills the progress bar from 0 to its max over 5000 ms.
            progressAnimator.duration = 5000L
            progressAnimator.start()
            progressAnimator.addListener(AnimatorCallbacks(this, 0))
        } else {
            // Clears the open-app manager's data before any consent or ads setup starts.
            BaseOpenApplication.getAppOpenManager().clearDataBeforeInitSplash()
            consentManager = GoogleMobileAdsConsentManager.getInstance(applicationContext)
            val isEU = AdsTestUtils.isNetworkCountryInEU(applicationContext)
            // In the EU, consent is gathered with MultiCallback(this, 6) as the callback;
            // elsewhere the progress bar is attached to the open-app manager.
            if (isEU) {
                consentManager.gatherConsentRechecktoShow(
                    this,
                    AdsIdConstants.Admob_APP_ID,
                    MultiCallback(this, 6)
                )
            } else {
                BaseOpenApplication.getAppOpenManager().setProgressBarView(
                    Pj(
                        5,
                        this@SplashActivity,
                        progressBar,
                        false
                    )
                )
            }
            // Outside the EU this always runs; inside the EU it runs only when consent already
            // allows ad requests.
            if (consentManager.canRequestAds() || isEU.not()) {
                AdsTestUtils.logs("initializeMobileAdsSdk from step2")
                AdsTestUtils.logs("SplashBaseActivity", "canRequestAds 5 ")
                initializeMobileAds()
            }
        }

        UnityPlayerNative.Init(this)

    }

    override fun attachBaseContext(newBase: Context) {
        // Set only once, from the application context's preferences, the first time any splash
        // context is attached.
        if (h.a == null) {
            h.a = ErrorHandler.getPreferences(newBase.applicationContext)
        }
        // The wrapped context goes to super, so this activity's resources use the language chosen
        // by LanguageUtils.
        val context = LanguageUtils.wrapContext(newBase)
        super.attachBaseContext(context)
    }

    init {
        // Both flags start as false for each new splash instance.
        this.splashDone = false
        this.appOpenReady = false
        AtomicBoolean(false)
    }

}
