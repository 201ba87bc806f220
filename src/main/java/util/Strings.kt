package util

/** String helpers. */
object Strings {
    /** A builder that starts with text (nothing for null). */
    @JvmStatic
    fun builder(text: String?): StringBuilder = StringBuilder(text ?: "")
}
