/*
 * Sets up the process at launch. onCreate first resets the ad-test and purchase flags, stores
 * IS_APP_PURCHASED as false and starts a BillingManager with the monthly and yearly product ids.
 * It then runs the base open-ad setup and publishes this instance for static lookups. Finally it
 * configures the app-open manager with SplashActivity and either MainActivity or LanguageActivity
 * as the main activity, passing AdActivity and ProgressVideoActivity to setListActivityNotShowAds.
 * onStart and onStop set isInBackground to false and true. The companion also holds a shared
 * executor and a CompositeDisposable that postEvent fills.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.billing.BillingManager
import app.billing.PlanSkus
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.threading.TaskExecutor
import theme.AppHolder
import app.prefs.ErrorHandler
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.core.adslib.sdk.openbeta.BaseOpenApplication
import com.facebook.appevents.h
import com.google.android.gms.ads.AdActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.ProgressVideoActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.language.LanguageActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.MainActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.splash.SplashActivity

open class MyApplication : BaseOpenApplication(), DefaultLifecycleObserver {

    companion object {
        /**
         * Assigned only in onCreate, after the base onCreate returns, so getInstance and
         * getContext throw a NullPointerException through !! if called earlier.
         */
        @Volatile
        @JvmField
        var instance: MyApplication? = null

        @JvmStatic
        fun getInstance(): MyApplication = instance!!

        @JvmStatic
        fun getContext(): Context = instance!!.applicationContext
        var isInBackground = false

        val executor = TaskExecutor(13)
        private var eventBus: CompositeDisposable? = null

        @JvmStatic
        fun postEvent(event: Disposable) {
            // Created on the first postEvent and never replaced afterwards, so every posted
            // Disposable is added to this one container.
            if (eventBus == null) {
                eventBus =
                    CompositeDisposable()
            }
            eventBus?.add(event)
        }
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {

        Log.e("setWallRecreate", "onConfigurationChanged: BaseApplication")

        super.onConfigurationChanged(newConfig)
    }
    override fun onCreate() {
        AdsTestUtils.setIsAdsTest(false)
        // Filled only while null, so a value set earlier in the process is kept, and the !! reads
        // further down depend on this step.
        if (h.a == null) {
            h.a = ErrorHandler.getPreferences(applicationContext)
        }
        AdsTestUtils.setInAppPurchase(
            this,
            false
        )
        val prefs =
            h.a!!
        val editor = prefs.edit()
        // Stored as false on every launch, before billing is set up.
        editor.putBoolean(
            "IS_APP_PURCHASED",
            false
        )
        editor.apply()
        val manager = BillingManager(
            this,
            getString(R.string.billding_id),
            PlanSkus.monthlyProducts.map { it.productId }, PlanSkus.yearlyProducts.map { it.productId }
        )
        manager.pricesHolder.listeners.add(AppHolder(this))

        // Runs after the flag and billing setup but before instance is assigned, so any
        // getInstance call during the base onCreate would throw.
        super<BaseOpenApplication>.onCreate()
        instance = this
        initAppsFlyerInApplicatonBeforeAppOpen()
        initOnlyAppOpenAfterApplyer()



        AdsTestUtils.setFoceShowOpenBetaByApp(applicationContext, true)


        // True while the stored count is below the threshold, for example stored 1 against a
        // threshold of 3, which sends the app to the language screen.
        val checkCountShowLanguageNews = h.a!!.getInt("KEY_CHECK_COUNT_SHOW_LANGUAGE_NEWS", 0) < AdsTestUtils.checkCountShowLanguageNews(this)

        // KEY_IS_FIRST_APP defaults to true when absent, so a fresh install always takes the else
        // branch and gets LanguageActivity.
        if(!h.a!!.getBoolean("KEY_IS_FIRST_APP", true) && !checkCountShowLanguageNews){
            Log.e("checkShowLanguage", "setMainActivityName: HomeActivity")
            getAppOpenManager().setSplashActivityName(SplashActivity::class.java)
                .setMainActivityName(MainActivity::class.java)
                .setListActivityNotShowAds(AdActivity::class.java,
                    ProgressVideoActivity::class.java)
        }else{
            Log.e("checkShowLanguage", "setMainActivityName: LanguageActivity")
            getAppOpenManager().setSplashActivityName(SplashActivity::class.java)
                .setMainActivityName(LanguageActivity::class.java)
                .setListActivityNotShowAds(AdActivity::class.java,
                    ProgressVideoActivity::class.java)
        }
    }


    final override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        isInBackground = false
    }

    /**
     * Paired with onStart, so isInBackground reflects whichever of the two ran last.
     */
    final override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        isInBackground = true
    }
}
