package language

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import app.files.LanguageData
import com.facebook.appevents.h
import java.util.Locale

/** The app's language: the saved choice applied to each screen's context. */
object LanguageUtils {
    /** Where the chosen language code is saved in the app's preferences. */
    const val KEY_LANGUAGE_SELECTED = "com.valrerex.videomaker.videofromphoto.videoeditorLANGUAGE_SELECTED"

    @JvmStatic
    val languages: List<String>
        get() = LanguageData.languageCodes

    @JvmStatic
    val defaultLanguage: String
        get() = LanguageData.languageCodes[0]

    /** "pt-BR" gives Locale("pt", "BR"); a code without a hyphen gives a language-only locale. */
    @JvmStatic
    fun localeOf(code: String): Locale {
        val parts = code.split("-")
        return if (parts.size > 1) Locale(parts[0], parts[1]) else Locale(code)
    }

    /** The context with the saved language, or the context itself when none is saved. */
    @JvmStatic
    fun wrapContext(context: Context): Context {
        val code = h.a?.getString(KEY_LANGUAGE_SELECTED, null)
        if (code.isNullOrEmpty()) return context
        val locale = localeOf(code)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }

    /** Applies a language to the running activity's resources. */
    @JvmStatic
    fun setLanguage(activity: Activity?, language: String) {
        if (activity == null) return
        val locale = localeOf(language)
        Locale.setDefault(locale)
        val resources = activity.resources
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
