/*
 * Serves as a base for activities built on view bindings and keeps a live reading of network
 * state. A saved language is applied before the context attaches. onCreate then creates the
 * listener and ConnectivityManager, builds and shows the binding, and stores a first network
 * reading in networkState. After that come the subclass hooks setupViews and setupObservers. The
 * callback is registered in onStart and removed in onStop, so it only reports while the activity
 * is started.
 */
package app.network

import language.LanguageUtils
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.files.LanguageData
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.facebook.appevents.h
import com.valrerex.videomaker.videofromphoto.videoeditor.MyApplication
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import androidx.appcompat.app.AppCompatActivity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import java.util.Locale

abstract class BaseNetworkActivity<T : ViewBinding> : AppCompatActivity() {

    lateinit var connectivityManager: ConnectivityManager
    lateinit var networkCallback: ConnectivityManager.NetworkCallback
    lateinit var viewBinding: T

    /**
     * Starts as true and is replaced in onCreate by the first result of checkNetworkCapability,
     * before any subclass observer is set up.
     */
    val networkState: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * Stays false until onCreate copies the value from AdsTestUtils.isInAppPurchase.
     */
    @JvmField
    var inAppPurchase: Boolean = false

    abstract fun createViewBinding(): T

    abstract fun setupViews()

    abstract fun setupObservers()

    open fun onReady() {}

    // Applies the saved language to this context and to the application resources
    override fun attachBaseContext(newBase: Context) {
        val locale = LanguageData.languages
        val currentLang = Locale.getDefault().language
        // Falls back to the device's current language both when nothing is stored and when the
        // lookup returns null.
        val savedLang = h.a.getString(LanguageUtils.KEY_LANGUAGE_SELECTED, currentLang) ?: currentLang

        // Chinese codes map to fixed locales, and other hyphenated tags split into language and
        // region: "pt-BR" becomes Locale("pt", "BR") and "fr" becomes Locale("fr").
        val targetLocale = when (savedLang) {
            "zh-CN", "zh" -> Locale.SIMPLIFIED_CHINESE
            "zh-TW" -> Locale.TRADITIONAL_CHINESE
            else -> if (savedLang.contains("-")) {
                val parts = savedLang.split("-")
                if (parts.size > 1) Locale(parts[0], parts[1]) else Locale(savedLang)
            } else Locale(savedLang)
        }

        // Changing the JVM default makes later Locale.getDefault calls in this process return the
        // chosen locale.
        Locale.setDefault(targetLocale)

        // Working on a copy leaves the incoming context's configuration untouched, and the wrapped
        // context built from it is what the activity attaches.
        val newConfig = Configuration(newBase.resources.configuration)
        newConfig.setLocale(targetLocale)
        val updatedContext = newBase.createConfigurationContext(newConfig)

        val appContext = MyApplication.getInstance()
        val appResources = appContext.resources
        val appConfig = appResources.configuration
        // When the saved value equals the R.string.system text, the application resources follow
        // the device's system locale rather than a fixed one.
        val appTargetLocale =
            if (savedLang == newBase.getString(R.string.system)) Resources.getSystem().configuration.locale else when (savedLang) {
                "zh-CN", "zh" -> Locale.SIMPLIFIED_CHINESE
                "zh-TW" -> Locale.TRADITIONAL_CHINESE
                else -> Locale(savedLang)
            }

        // Updates the shared application resources in place, so strings read through the
        // application context use the same language as this activity.
        appConfig.setLocale(appTargetLocale)
        appResources.updateConfiguration(appConfig, null)

        super.attachBaseContext(updatedContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Also registers the back-press handler with this activity as lifecycle owner, so the
        // handler is dropped when the activity is destroyed.
        initializeDialogAndCallbacks()

        viewBinding = createViewBinding()

        setContentView(viewBinding.root)

        // Must come before checkNetworkCapability, which reads connectivityManager, because a
        // lateinit field throws if it is read before assignment.
        initializeNetworkMonitoring()
        initializeInAppPurchaseState()

        networkState.value = checkNetworkCapability()

        setupViews()
        setupObservers()
        setupStatusBar()
    }

    private fun initializeInAppPurchaseState() {
        inAppPurchase = AdsTestUtils.isInAppPurchase(this)
    }

    private fun initializeDialogAndCallbacks() {
        val initView = DialogViewInitializer
        // The inflated view and the non-cancelable dialog are passed together to
        // DialogViewInitializer; this method builds the dialog but does not show it.
        val view = LayoutInflater.from(this).inflate(2131558517, null, false)
        val dialogBuilder = MaterialAlertDialogBuilder(this).setView(view)
        dialogBuilder.setCancelable(false)
        dialogBuilder.background = getDrawable(2131230912)
        val dialog: AlertDialog = dialogBuilder.create()
        initView.invoke(view, dialog)

        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 0))
    }

    private fun initializeNetworkMonitoring() {
        // Kind 0 selects the ConnectivityListener branch that posts to this activity on each
        // network change.
        networkCallback = ConnectivityListener(this, 0)

        connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    // Reports whether the active network has validated connectivity
    private fun checkNetworkCapability(): Boolean {
        // No active network counts as offline, and a connected network counts only after the
        // system has validated its internet access.
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Under low memory the activity finishes and also removes its task instead of staying in
        // the background.
        finishAndRemoveTask()
    }

    override fun onStart() {
        super.onStart()
        // Pairing registration here with removal in onStop stops the same callback from being
        // registered twice, which ConnectivityManager rejects.
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(
            request,
            networkCallback
        )

    }

    override fun onStop() {
        super.onStop()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    open fun setupStatusBar() {
        val window = window
        val decorView = window.decorView;

        // Lets content draw edge to edge, under the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // The insets controller picks the implementation for the running API level.
        val controller = WindowInsetsControllerCompat(window, decorView)

        controller.hide(WindowInsetsCompat.Type.navigationBars())

        // Keeps the navigation bar hidden, while a swipe shows it for a short time.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        // Status bar background color
        window.statusBarColor = ContextCompat.getColor(this, R.color.transparent_black_15)
    }
}
