/*
 * Provides the shared base for the app's activities, wrapping the ads-aware parent activity with
 * layout inflation, ButterKnife binding, Firebase event logging, message display and fragment
 * navigation. onCreate runs a fixed sequence that ends in the subclass hooks loadAds and setUp,
 * and onDestroy undoes the binding and the Rx subscriptions. A subclass supplies getLayoutView and
 * setUp. It may override loadAds and setEventRevenue, which do nothing here. loadDataFromServer
 * posts several repository loads through MyApplication.postEvent, each on its own Rx chain.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.base

import app.prefs.ErrorHandler
import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.sticker.mapper.TaskDispatcher
import language.LanguageUtils
import io.reactivex.rxjava3.core.Single
import repository.AppRepository
import repository.AsyncNotifier
import repository.RepositoryTask
import io.reactivex.rxjava3.schedulers.Schedulers
import com.google.android.material.snackbar.Snackbar
import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import butterknife.Unbinder
import com.core.adslib.sdk.AdManager
import com.core.adslib.sdk.BaseAppAdsActivity
import com.core.adslib.sdk.NetworkUtil
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.facebook.appevents.h
import com.google.android.gms.ads.AdValue
import com.google.firebase.analytics.FirebaseAnalytics
import com.valrerex.videomaker.videofromphoto.videoeditor.MyApplication
import com.valrerex.videomaker.videofromphoto.videoeditor.R

abstract class BaseActivity : BaseAppAdsActivity(), BaseView {

    /**
     * Holds the ButterKnife binding made in onCreate, so onDestroy can release the bound views.
     */
    private var mUnBinder: Unbinder? = null
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    /**
     * Read once in onCreate, before loadAds runs, so a subclass's loadAds can already check it.
     */
    @JvmField
    var isPremium: Boolean = false
    private var adManager: AdManager? = null
    open fun loadAds() {

    }

    /**
     * The order matters: setContentView must come before ButterKnife.bind so the bound views
     * exist, and compositeDisposable must be set before setUp so a subclass can add subscriptions
     * there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutView())
        compositeDisposable = CompositeDisposable()
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mUnBinder = ButterKnife.bind(this)
        isPremium = AdsTestUtils.isInAppPurchase(this)
        loadAds()
        setUp()
    }

    open fun setEventRevenue(value: AdValue) {
    }

    abstract fun setUp()

    /**
     * The pending transition is applied after the back handling: no enter animation, and the
     * closing activity slides out to the right.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(0, android.R.anim.slide_out_right)
    }

    fun logEventFirebase(event: String, params: Bundle) {
        mFirebaseAnalytics.logEvent(event, params)
    }

    fun logEventFirebase(event: String) {
        mFirebaseAnalytics.logEvent(event, Bundle())
    }

    abstract fun getLayoutView(): Int

    /**
     * clear() disposes every subscription in the container but leaves it usable, and it runs
     * before super.onDestroy.
     */
    public override fun onDestroy() {
        mUnBinder?.unbind()
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun showLoading() {
        // An empty title is passed, so the spinner is shown without a message.
        showLoadingWithTitle("")
    }

    override fun showLoading(message: String?) {
        showLoadingWithTitle(message)
    }

    override fun hideLoading() {
        hideLoadingAds()
    }

    override fun onError(@StringRes resId: Int) {
        onError(getString(resId))
    }

    /**
     * A null message falls back to the generic some_error string, so a snackbar is always shown.
     */
    override fun onError(message: String?) {
        if (message != null) {
            showSnackBar(message)
        } else {
            showSnackBar(getString(R.string.some_error))
        }
    }

    override fun showMessage(message: String?) {
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, getString(R.string.some_error), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * finishAffinity closes this activity and every activity below it in the task that shares its
     * affinity, not just this one.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        finishAffinity()
    }

    override fun showMessage(@StringRes resId: Int) {
        showMessage(getString(resId))
    }

    override fun isNetworkConnected(): Boolean = NetworkUtil.isNetworkConnect(this)

    override fun hideKeyboard() {
        // If no view has focus there is no window token to use, so nothing happens.
        val view = currentFocus
        if (view != null) {
            val imm =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun attachBaseContext(context: Context) {
        // h.a is set only while it is still null, and from the application context, so the stored
        // value does not keep this activity alive. The base context is then wrapped by
        // LanguageUtils before the framework uses it.
        if (h.a == null) {
            h.a = ErrorHandler.getPreferences(context.applicationContext)
        }
        super.attachBaseContext(LanguageUtils.wrapContext(context))
    }

    private fun showSnackBar(message: String) {
        // The duration -1 is Snackbar.LENGTH_SHORT. The snackbar is anchored to the window's
        // content root, and its text is recoloured to white through the library's snackbar_text
        // view.
        val snackBar = Snackbar.make(findViewById(android.R.id.content),
            message, -1)
        val sbView = snackBar.view
        val textView = sbView
            .findViewById<TextView>(R.id.snackbar_text)
        val colorId = R.color.white
        textView.setTextColor(ContextCompat.getColor(this, colorId))
        snackBar.show()
    }

    /**
     * The fragment is added on top of whatever the container already holds, and the back-stack
     * entry lets Back remove it with the fade pop animations.
     */
    fun addFragment(containerResId: Int, fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.anim_slide_in,
            android.R.anim.fade_out,
            R.anim.anim_fade_in,
            R.anim.anim_fade_out
        )
        transaction.addToBackStack("")
        transaction.add(containerResId, fragment)
        transaction.commit()
    }

    /**
     * The animation flag also decides the back stack. true delegates to the two-argument version,
     * which adds a back-stack entry. false replaces the fragment with a plain fade, no pop
     * animations and no back-stack entry, so Back cannot return to the previous fragment.
     */
    fun replaceFragment(containerResId: Int, fragment: BaseFragment, animation: Boolean) {
        if (animation) {
            replaceFragment(containerResId, fragment)
        } else {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out,
                0,
                0
            )
            transaction.replace(containerResId, fragment)
            transaction.commit()
        }
    }

    fun replaceFragment(containerResId: Int, fragment: BaseFragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.anim_slide_in,
            android.R.anim.fade_out,
            R.anim.anim_fade_in,
            R.anim.anim_fade_out
        )
        transaction.addToBackStack("")
        transaction.replace(containerResId, fragment)
        transaction.commit()
    }

    lateinit var compositeDisposable: CompositeDisposable

    /**
     * Five catalogue loads (see AppRepository.fetch), with arguments 4, 0, 2, 3 and 1, are posted
     * one after another and are not chained. The last one has no scheduler calls, unlike the first
     * four.
     */
    fun loadDataFromServer() {
        // Each load wraps RepositoryTask with an argument (4, 0, 2, 3, 5), maps the result, then
        // subscribes and observes on Schedulers.single(). That single scheduler runs its work one
        // task at a time on one thread. The posts are independent, so one failing does not stop
        // the others.
        MyApplication.postEvent(
            Single.create(RepositoryTask(AppRepository.getInstance(this), 4))
                .map(AsyncNotifier(1))
                .subscribeOn(Schedulers.single())
                .observeOn(Schedulers.single())
                .subscribe(TaskDispatcher(18), TaskDispatcher(19)))
        MyApplication.postEvent(
            Single.create(RepositoryTask(AppRepository.getInstance(this), 0))
                .map(TaskDispatcher(25))
                .subscribeOn(Schedulers.single())
                .observeOn(Schedulers.single())
                .subscribe(TaskDispatcher(26), TaskDispatcher(27)))
        MyApplication.postEvent(
            Single.create(RepositoryTask(AppRepository.getInstance(this), 2))
                .map(TaskDispatcher(22))
                .subscribeOn(Schedulers.single())
                .observeOn(Schedulers.single())
                .subscribe(TaskDispatcher(23), TaskDispatcher(24)))
        MyApplication.postEvent(
            Single.create(RepositoryTask(AppRepository.getInstance(this), 3))
                .map(TaskDispatcher(28))
                .subscribeOn(Schedulers.single())
                .observeOn(Schedulers.single())
                .subscribe(TaskDispatcher(29), AsyncNotifier(0)))
        // This load, with argument 1, has no map and no observeOn. Its subscription starts on
        // Schedulers.io(), and its callbacks run on whatever thread the task emits from.
        MyApplication.postEvent(
            Single.create(RepositoryTask(AppRepository.getInstance(this), 1))
                .subscribeOn(Schedulers.io())
                .subscribe(TaskDispatcher(20), TaskDispatcher(21)))
        MyApplication.postEvent(
            Single.create(RepositoryTask(AppRepository.getInstance(this), 5))
                .map(TaskDispatcher(30))
                .subscribeOn(Schedulers.single())
                .observeOn(Schedulers.single())
                .subscribe(TaskDispatcher(31), TaskDispatcher(32)))
    }
}
