// Out of the build (see README): the helpers of AdStringUtils that are outlined pieces of library
// internals (ads creative and impression names, binder interfaces, class-name and view-holder strings,
// offset and hash arithmetic). They reach into private members of those libraries and nothing in the
// app calls them; the app's own tint helpers stay in AdStringUtils.kt.
package app.adapters

import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binder.InterfaceStub
import app.binder.ServiceInterface
import androidx.core.content.ContextCompat
import app.reflect.ClassNameResolver
import com.google.android.gms.internal.ads.Dd
import com.google.android.gms.internal.ads.Zl
import com.google.android.gms.internal.ads.gC
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature.VideoRotateActivity
import java.util.Locale
import org.json.JSONObject

/**
 * Stateless helpers: each function computes its result from its arguments alone and keeps nothing
 * between calls, so they can be called in any order.
 */
object AdStringUtils {
    /**
     * Maps creative types 1, 2 and 3 to camel-case names; any other value, 0 included, throws
     * NullPointerException, unlike creativeTypeConstantName, which returns the text "null"
     * instead.
     */
    fun creativeTypeToString(creativeType: Int): String {
        return when (creativeType) {
            1 -> "htmlDisplay"
            2 -> "nativeDisplay"
            3 -> "video"
            else -> throw NullPointerException()
        }
    }

    /**
     * Maps impression types 1 to 4 to their names; any other value throws NullPointerException.
     */
    fun impressionTypeToString(impressionType: Int): String {
        return when (impressionType) {
            1 -> "beginToRender"
            2 -> "definedByJavascript"
            3 -> "onePixel"
            4 -> "unspecified"
            else -> throw NullPointerException()
        }
    }

    fun sumOffsets(baseMeasure: Int, leftOffset: Int, rightOffset: Int): Int {
        return gC.C0(baseMeasure) + leftOffset + rightOffset
    }

    fun scaleAndOffset(
        baseMeasure: Int,
        numerator: Int,
        denominator: Int,
        baseOffset: Int
    ): Int {
        // Multiplication comes before division and the quotient truncates toward zero. For
        // example, 10 * 3 / 4 gives 7 before baseOffset is added. A denominator of 0 throws
        // ArithmeticException.
        return baseMeasure * numerator / denominator + baseOffset
    }

    fun hashMix(value: Int, multiplier: Int, text: String): Int {
        // The hash is added before multiplying, all in wrapping Int arithmetic; for example, value
        // 1, text "a" (hash 97) and multiplier 31 give 98 * 31 = 3038.
        return (value + text.hashCode()) * multiplier
    }

    // A null text counts as the four characters of "null"
    fun addStringLength(baseLength: Int, text: String?): Int {
        // For example, baseLength 2 and "abc" give 5.
        return baseLength + text.toString().length
    }

    fun createRemoteException(
        message: String,
        cause: Throwable
    ): RemoteException {
        // The message and cause go only to Dd.zzh; the returned RemoteException is built with no
        // arguments, and the caller decides whether to throw it.
        Dd.zzh(message, cause)
        return RemoteException()
    }

    fun buildString(capacity: Int, suffix: Int, prefix: String): String {
        // capacity only presizes the builder; the result is prefix followed by the decimal form of
        // suffix, so "id" and 7 give "id7".
        return StringBuilder(capacity).append(prefix).append(suffix).toString()
    }

    fun appendResolvedClassName(
        resolver: ClassNameResolver,
        type: Class<*>,
        builder: StringBuilder
    ): String {
        // The resolved name is appended to the caller's builder, so any text already in it stays
        // in front and the builder remains changed after the call.
        builder.append(resolver.nameOf(type))
        return builder.toString()
    }

    fun appendViewInfo(holder: RecyclerView, builder: StringBuilder): String {
        builder.append(holder.C())
        return builder.toString()
    }

    fun buildConcatenated(first: String, capacity: Int, second: String, third: String): String {
        return StringBuilder(capacity).append(first).append(second).append(third).toString()
    }

    fun concatWithFragment(prefix: String, fragment: androidx.fragment.app.G_2, suffix: String): String {
        // The fragment is appended through its toString.
        return StringBuilder(prefix).append(fragment).append(suffix).toString()
    }

    @Suppress("UNUSED_PARAMETER")
    fun optStringValue(key: String, expression: String, json: JSONObject): String {
        // The key is interned before the lookup; optString returns its fallback for an absent key
        // rather than throwing.
        return json.optString(key.intern())
    }

    @Suppress("UNUSED_PARAMETER")
    fun formatArgs(args: Array<Any?>, argCount: Int, format: String, expression: String): String {
        // copyOf(argCount) trims args to the first argCount entries, or pads with nulls when
        // argCount is larger, so the format sees exactly argCount arguments. A negative count
        // throws NegativeArraySizeException. The default locale applies here, unlike
        // formatLocalized.
        return String.format(format, *args.copyOf(argCount))
    }

    @Suppress("UNUSED_PARAMETER")
    fun formatLocalized(
        args: Array<Any?>,
        argCount: Int,
        locale: Locale,
        format: String,
        expression: String
    ): String {
        return String.format(locale, format, *args.copyOf(argCount))
    }

    fun buildFourStrings(
        capacity: Int,
        a: String,
        b: String,
        c: String,
        d: String
    ): StringBuilder {
        // The builder itself is returned, not a String, so callers can keep appending.
        return StringBuilder(capacity).append(a).append(b).append(c).append(d)
    }

    fun buildMixedString(
        prefix: String,
        start: Int,
        middle: String,
        end: Int,
        suffix: String
    ): StringBuilder {
        return StringBuilder(prefix).append(start).append(middle).append(end).append(suffix)
    }

    fun readBinderInterface(parcel: Parcel): ServiceInterface {
        // The binder is read before recycle, since a recycled parcel must not be read again; the
        // caller must not touch the parcel after this call.
        val result = InterfaceStub.asInterface(parcel.readStrongBinder())
        parcel.recycle()
        return result
    }

    fun logWarning(capacity: Int, value: Int, prefix: String, tag: String) {
        // capacity only presizes; the text is prefix followed by value, logged at warning level
        // under tag.
        val text = StringBuilder(capacity).append(prefix).append(value).toString()
        Log.w(tag, text)
    }

    fun logMessage(message: Int, className: String, tag: String) {
        // The text is className followed by the number, handed with tag to Zl.l.
        val text = StringBuilder(className).append(message).toString()
        Zl.l(tag, text)
    }

    fun wrapIndex(base: Int, offset: Int, shift: Int, size: Int): Int {
        // Kotlin % keeps the sign of the dividend, so (1 + 0 - 3) % 5 gives -2 rather than 3. A
        // size of 0 throws ArithmeticException.
        return (base + offset - shift) % size
    }

    /**
     * Upper-case names for the same three types as creativeTypeToString; unknown values return the
     * text "null" instead of throwing.
     */
    fun creativeTypeConstantName(creativeType: Int): String {
        return when (creativeType) {
            1 -> "HTML_DISPLAY"
            2 -> "NATIVE_DISPLAY"
            3 -> "VIDEO"
            else -> "null"
        }
    }
}
