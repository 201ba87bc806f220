/*
 * Holds the app's language choices as fixed data: an ordered code list and a map from each code to
 * its flag drawable.
 */
package app.files

import com.valrerex.videomaker.videofromphoto.videoeditor.R

/** The languages the app offers, the first being the default, and each one's flag. */
object LanguageData {
    @JvmField
    val languageCodes = listOf(
        "en", "es", "fr", "de", "pt-BR", "it", "ru", "ja", "ko", "zh-CN", "hi", "ar", "tr", "vi", "in",
    )

    /**
     * languages is the same list object as languageCodes, not a copy, so both names give the same
     * order.
     */
    @JvmField
    val languages = languageCodes

    /**
     * Keys match languageCodes one for one, region forms such as pt-BR and zh-CN included. A code
     * with no entry would read null from this map.
     */
    @JvmField
    val languageFlags = mapOf(
        "en" to R.drawable.ic_flag_en,
        "es" to R.drawable.ic_flag_es,
        "fr" to R.drawable.ic_flag_fr,
        "de" to R.drawable.ic_flag_de,
        "pt-BR" to R.drawable.ic_flag_pt_br,
        "it" to R.drawable.ic_flag_it,
        "ru" to R.drawable.ic_flag_ru,
        "ja" to R.drawable.ic_flag_ja,
        "ko" to R.drawable.ic_flag_ko,
        "zh-CN" to R.drawable.ic_flag_zh_cn,
        "hi" to R.drawable.ic_flag_hi,
        "ar" to R.drawable.ic_flag_ar,
        "tr" to R.drawable.ic_flag_tr,
        "vi" to R.drawable.ic_flag_vi,
        "in" to R.drawable.ic_flag_in,
    )
}
