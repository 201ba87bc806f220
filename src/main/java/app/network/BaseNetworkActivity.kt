package app.network

import display.ErrorHandler
import graphics.BlurBitmapUtil
import androidx.core.content.ContextCompat
import viewhelpers.InsetsHelper
import binding.ActivityBinding
import dialogs.MaterialDialogBuilder
import insets.InsetsControllerApi26
import insets.InsetsControllerApi30
import insets.InsetsControllerLegacy
import app.files.LanguageData
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.facebook.appevents.h
import com.valrerex.videomaker.videofromphoto.videoeditor.MyApplication
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import compat.AlertDialog2
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.J_2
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

abstract class BaseNetworkActivity : AppCompatActivity() {

    lateinit var connectivityManager: ConnectivityManager
    lateinit var networkCallback: ConnectivityManager.NetworkCallback
    lateinit var viewBinding: ActivityBinding

    val networkState: J_2<Boolean> = J_2(true)

    @JvmField
    var inAppPurchase: Boolean = false

    abstract fun createViewBinding(): ActivityBinding

    abstract fun setupViews()

    abstract fun setupObservers()

    open fun onReady() {}

    // Applies the saved language to this context and to the application resources
    override fun attachBaseContext(newBase: Context) {
        val locale = LanguageData.languages
        val currentLang = Locale.getDefault().language
        val savedLang = h.a.getString("KEY_LANGUAGE_SELECTED_NEW", currentLang) ?: currentLang

        val targetLocale = when (savedLang) {
            "zh-CN", "zh" -> Locale.SIMPLIFIED_CHINESE
            "zh-TW" -> Locale.TRADITIONAL_CHINESE
            else -> if (savedLang.contains("-")) {
                val parts = savedLang.split("-")
                // A region-tagged value such as "pt-BR" becomes Locale("pt", "BR").
                if (parts.size > 1) Locale(parts[0], parts[1]) else Locale(savedLang)
            } else Locale(savedLang)
        }

        Locale.setDefault(targetLocale)

        val newConfig = Configuration(newBase.resources.configuration)
        newConfig.setLocale(targetLocale)
        val updatedContext = newBase.createConfigurationContext(newConfig)

        val appContext = MyApplication.getInstance()
        val appResources = appContext.resources
        val appConfig = appResources.configuration
        // If the saved value equals the localized "system" string, the device locale is used;
        // other values are not split on "-" here.
        val appTargetLocale =
            if (savedLang == newBase.getString(R.string.system)) Resources.getSystem().configuration.locale else when (savedLang) {
                "zh-CN", "zh" -> Locale.SIMPLIFIED_CHINESE
                "zh-TW" -> Locale.TRADITIONAL_CHINESE
                else -> Locale(savedLang)
            }

        appConfig.setLocale(appTargetLocale)
        appResources.updateConfiguration(appConfig, null)

        super.attachBaseContext(updatedContext)
    }

    /**
     * Order matters: the binding must exist before setContentView, and connectivityManager must be
     * set before checkNetworkCapability reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initializeDialogAndCallbacks()

        viewBinding = createViewBinding()

        setContentView(viewBinding.root)

        initializeNetworkMonitoring()
        initializeInAppPurchaseState()

        // Replaces the optimistic initial true with the real state before observers are attached.
        networkState.j(checkNetworkCapability())

        setupViews()
        setupObservers()
        setupStatusBar()
    }

    private fun initializeInAppPurchaseState() {
        inAppPurchase = AdsTestUtils.isInAppPurchase(this)
    }

    private fun initializeDialogAndCallbacks() {
        val initView = DialogViewInitializer
        val view = LayoutInflater.from(this).inflate(2131558517, null, false)
        val dialogBuilder = MaterialDialogBuilder(this).setView(view)
        // The dialog cannot be dismissed by back press or outside touch.
        dialogBuilder.params.cancelable = false
        dialogBuilder.background = getDrawable(2131230912)
        val dialog: AlertDialog2 = dialogBuilder.create()
        initView.invoke(view, dialog)

        // Passing this as owner ties the callback to the activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 0))
    }

    private fun initializeNetworkMonitoring() {
        networkCallback = ConnectivityListener(this, 0)

        connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    // Reports whether the active network has validated connectivity
    private fun checkNetworkCapability(): Boolean {
        // No active network, or no capabilities for it, counts as offline.
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // Only a validated network counts, not one that merely claims internet.
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Closes the activity and drops its task from recents instead of trying to recover.
        finishAndRemoveTask()
    }

    override fun onStart() {
        // Registration here is paired with removal in onStop, so the callback is registered only
        // while the activity is started.
        super.onStart()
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

        // Content is laid out behind the system bars.
        ErrorHandler.setDecorFitsSystemWindows(window, false)

        val insetsHelper = InsetsHelper(decorView)

        // Pick the insets controller implementation for the running API level
        val sdkInt = Build.VERSION.SDK_INT
        val controller: BlurBitmapUtil
        if (sdkInt >= 30) {
            val api30Controller = InsetsControllerApi30(window.insetsController, insetsHelper)
            controller = api30Controller
            // The API 30 controller also needs the window assigned after construction.
            api30Controller.window = window
        } else if (sdkInt >= 26) {
            controller = InsetsControllerApi26(window, insetsHelper)
        } else {
            controller = InsetsControllerLegacy(window, insetsHelper)
        }

        controller.hide(2)

        controller.applyBarsBehavior()

        // Status bar background color
        window.statusBarColor = ContextCompat.getColor(this, R.color.transparent_black_15)
    }
}
