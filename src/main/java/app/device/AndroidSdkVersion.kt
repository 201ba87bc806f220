/*
 * Reads Build.VERSION.SDK_INT by reflection and yields null when it is unreadable, not an Int, or
 * not positive.
 */
package app.device

internal object AndroidSdkVersion {
    val sdkInt: Int? = runCatching {
        val versionClass = Class.forName("android.os.Build\$VERSION")
        val rawValue = versionClass.getField("SDK_INT").get(null)
        (rawValue as? Int)
    }.getOrNull().takeIf { it != null && it > 0 }
}
