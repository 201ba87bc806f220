// Out of the build (see README): the members of MultiTypeHolder that are copies of library internals
// (Glide header reader, decoder and encoder, billing coroutine result, WorkManager data builder, Retrofit
// optional converter, Crashlytics settings and uncaught-exception handling, HTTP future callbacks,
// kotlin-reflect class resolution, RTSP headers). They reach into private members of those libraries and
// nothing in the app hands a MultiTypeHolder to them; the app's own members stay in MultiTypeHolder.kt.
package app.network2

import app.actions.ActionCallback
import app.api.StringResponseListener
import app.async.OperationEmitter
import app.billing.BillingManager
import app.billing.BillingQueryCallback
import app.billingclient.BillingResultInfo
import app.billingclient.BillingStateListener
import app.billingclient.PurchasesListener
import app.billingclient.PurchasesResult
import app.billing.model.DeferredAction
import app.builder.BuiltRequest
import app.builder.RequestParams
import app.colorpicker.PanelCallback
import app.core.CrashController
import app.core.TaskAwaiter
import app.core.UncaughtExceptionTask
import app.coroutines.DeferredResult
import app.coroutines.JobMarkers
import app.crashsettings.SettingsProvider
import app.descriptors.ClassDesc
import app.editor.EditorListener
import app.encode.DataEncoder
import app.encode.EncodeOptions
import app.factory.ObjectFactory
import app.headers.HeaderListBuilder
import app.http.HttpCall
import app.http.HttpCallback
import app.http.HttpResponse
import app.http.ResponseConverter
import app.httpbody.HttpBody
import app.imageheader.ByteReader
import app.imageheader.EndOfStreamException
import app.json.JsonHelper
import app.loader.DataLoader
import app.loader.DelegatingLoader
import app.loader.LoaderFactory
import app.loader.LoaderFactoryRegistry
import app.loader.LoaderHolder
import logging.DebugLog
import app.lookup.LookupSource
import app.model.RequestConfig
import app.network.ApiKeys
import app.options.RequestOptions
import app.packagefragment.PackageFragmentImpl
import app.packages.PackageFragmentSource
import app.pool.ByteArrayPool
import app.reflectjava.JavaClassHandle
import app.request.RequestListener
import app.rtsp.HeaderSet
import app.settings.SettingsData
import app.settings.SettingsTransform
import app.settingsdefault.FallbackSettingsTransform
import app.settingsjson.SettingsHelper
import app.sticker.CropListener
import app.sticker.CropSetting
import app.sticker.CropSticker
import app.stickerbase.Sticker
import app.subscription.SubscribeHandler
import android.util.Log
import android.util.SparseArray
import com.belroto.photoeditor.activities.AvnEditorActivity
import com.core.adslib.sdk.Utils
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.network.response.GroupStickerResponse
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editimg.EditImageActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Optional
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeoutException
import org.json.JSONException
import org.json.JSONObject

/**
 * Bundles unrelated readers, writers and callbacks in one class, and every method casts the single
 * delegate object to the type it needs. So a method works only on an instance whose delegate has
 * that type, and any other kind fails with a ClassCastException at the cast. Header lists flow
 * from the second constructor or parseHeaders into addHeader and then the HeaderListBuilder. Maps
 * flow from putAll into putValue and then the HashMap. The byte readers all pull from an
 * InputStream delegate, and readUnsignedShort and readFully build on readByte and read.
 */
class MultiTypeHolder : ObjectFactory, PurchasesListener, LoaderFactory, DataEncoder, HttpCallback, ResponseConverter,
    ByteReader, SubscribeHandler, BillingStateListener, EditorListener, CropListener, StringResponseListener,
    PanelCallback {

    /**
     * The kind number alone picks the delegate's type, and any number not listed, such as 99 or
     * -1, falls to a HashSet. Only kinds 6, 7 and 23 give a delegate that a method here casts to.
     */
    constructor(i: Int) {
        delegate = when (i) {
            0 -> HashSet<Any>()
            1 -> HashSet<Any>()
            2 -> HashSet<Any>()
            3 -> SparseArray<Any>()
            4 -> HashSet<Any>()
            5 -> ArrayDeque<Any>()
            // Kind 6's HeaderListBuilder is the store that addHeader writes into, so any instance
            // that takes headers must be built with kind 6.
            6 -> HeaderListBuilder(14)
            // Kind 7's LoaderHolder is what createDecoder wraps.
            7 -> LoaderHolder(7)
            8 -> HashSet<Any>()
            9 -> HashSet<Any>()
            10 -> HashSet<Any>()
            11 -> HashSet<Any>()
            12 -> HashSet<Any>()
            13 -> HashSet<Any>()
            14 -> HashSet<Any>()
            15 -> HashSet<Any>()
            16 -> HashSet<Any>()
            17 -> HashSet<Any>()
            18 -> HashSet<Any>()
            19 -> HashSet<Any>()
            20 -> HashSet<Any>()
            21 -> ArrayList<Any>()
            22 -> HashSet<Any>()
            // Kind 23's HashMap is the map that putValue fills.
            23 -> HashMap<Any, Any>()
            else -> HashSet<Any>()
        }
    }

    /**
     * Builds a kind 6 list and adds User-Agent and CSeq in that order. It adds Session only when
     * sessionId is non-null, so ("agent", null, 3) yields just User-Agent: agent and CSeq: 3.
     */
    constructor(userAgent: String, sessionId: String?, sequence: Int) : this(6) {
        addHeader("User-Agent", userAgent)
        addHeader("CSeq", sequence.toString())

        if (sessionId != null) {
            addHeader("Session", sessionId)
        }
    }

    @Throws(EndOfStreamException::class, IOException::class)
    override fun readByte(): Short {
        val result = (delegate as InputStream).read()
        // InputStream.read returns 0..255 or -1. The -1 end marker becomes an exception, so
        // callers never see it mixed in with byte values.
        if (result == -1) {
            throw EndOfStreamException()
        }
        return result.toShort()
    }

    @Throws(IOException::class)
    override fun readFully(b: ByteArray, len: Int): Int {
        // Keeps reading until len bytes have arrived, because one read call may return fewer than
        // were asked for.
        var count = 0
        var read = 0
        while (count < len) {
            read = (delegate as InputStream).read(b, count, len - count)
            if (read == -1) {
                break
            }
            count += read
        }
        // It throws only when the stream ended before any byte was read. A short read returns its
        // count, so with len 8 and 5 bytes left it returns 5. With len 0 the loop never runs and
        // it returns 0.
        if (count == 0 && read == -1) {
            throw EndOfStreamException()
        } else {
            return count
        }
    }

    @Throws(IOException::class)
    override fun skip(n: Long): Long {
        // A negative request skips nothing and returns 0 without touching the stream.
        if (n < 0) {
            return 0
        }
        var remaining = n
        while (remaining > 0) {
            val nb =
                (delegate as InputStream).skip(remaining)
            if (nb > 0) {
                remaining -= nb.toLong()
            } else if ((delegate as InputStream).read() == -1) {
                break
            } else {
                --remaining
            }
        }
        // The result is what was actually skipped. For n = 10 with 7 bytes left, it returns 7.
        return (n - remaining).toLong()
    }

    override fun createDecoder(factory: LoaderFactoryRegistry): DataLoader {
        // The factory argument is ignored, and the loader wraps the LoaderHolder delegate with the
        // flag 1.
        return DelegatingLoader(delegate as LoaderHolder, 1)
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResultInfo?, purchases: List<*>?) {
        // Both arguments are asserted non-null, so a null result or list throws before the
        // deferred result is touched.
        val result = PurchasesResult(billingResult!!, purchases!!)
        val deferred = delegate as DeferredResult
        var state: Any?
        // Retry until the completion attempt is no longer asked to be repeated
        do {
            // Each pass re-reads the current state and tries to complete with the result. The loop
            // repeats only while the attempt returns completingRetry, and any other value ends it.
            state = deferred.tryMakeCompleting(deferred.currentState(), result)
        } while (state !== JobMarkers.completingAlready && state !== JobMarkers.completingWaitingChildren &&
            state === JobMarkers.completingRetry)
    }

    override fun buildRequest(): Any {
        val params = delegate as RequestParams
        // Config and options are cast as nullable, so a request with neither set still builds.
        return BuiltRequest(params.config as RequestConfig?, params.options as RequestOptions?)
    }

    override fun writeStream(data: Any?, file: File, options: EncodeOptions): Boolean {
        var result = false
        val data1 = data as InputStream
        val arrayPool = delegate as ByteArrayPool
        // A 64 KiB buffer comes from the pool and goes back in the finally block, whether the copy
        // succeeds or fails.
        val buffer = arrayPool.obtain(65536, ByteArray::class.java) as ByteArray
        var fos: OutputStream? = null
        try {
            fos = FileOutputStream(file)
            while (true) {
                // Copies until read returns -1. The input stream is left open here, and only the
                // file stream is closed.
                val length = data1.read(buffer)
                if (length == -1) {
                    break
                }
                fos.write(buffer, 0, length)
            }
            fos.close()
            // True is reached only after every byte is written and the file is closed. An
            // IOException is logged when debug logging is on and leaves the result false.
            result = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d(
                    "StreamEncoder",
                    "Failed to encode data onto the OutputStream",
                    e
                )
            }
        } finally {
            if (fos != null) {
                try {
                    // On success this closes the file a second time. Any IOException from this
                    // close is swallowed so it cannot mask the result.
                    fos.close()
                } catch (e: IOException) {
                }
            }
            arrayPool.release(buffer)
        }

        return result
    }

    fun putAll(m: HashMap<*, *>) {
        for ((key, value) in m) {
            // Every key must be a String, or the cast throws. Entries stored before a failing
            // entry stay in the map.
            key as String
            putValue(value, key)
        }
    }

    fun putValue(value: Any?, key: String) {
        (delegate as HashMap<String, Any?>).let {
            // A null value is kept as a null entry rather than being skipped.
            if (value == null) {
                it[key] = null
            } else {
                val valueType: Class<*> = value.javaClass
                if (valueType == Boolean::class.javaObjectType || valueType == Byte::class.javaObjectType ||
                    valueType == Int::class.javaObjectType || valueType == Long::class.javaObjectType ||
                    valueType == Float::class.javaObjectType || valueType == Double::class.javaObjectType ||
                    valueType == String::class.java || valueType == Array<Boolean>::class.java ||
                    valueType == Array<Byte>::class.java || valueType == Array<Int>::class.java ||
                    valueType == Array<Long>::class.java || valueType == Array<Float>::class.java ||
                    valueType == Array<Double>::class.java || valueType == Array<String>::class.java
                ) {
                    // Boxed primitives, String and arrays of those types are stored as given, with
                    // no copy.
                    it[key] = value
                } else if (valueType == BooleanArray::class.java) {
                    val array = value as BooleanArray
                    // Primitive arrays are copied into boxed arrays, so intArrayOf(1, 2) is stored
                    // as Array<Int> [1, 2].
                    it[key] = Array(array.size) { index -> array[index] }
                } else if (valueType == ByteArray::class.java) {
                    val array = value as ByteArray
                    it[key] = Array(array.size) { index -> array[index] }
                } else if (valueType == IntArray::class.java) {
                    val array = value as IntArray
                    it[key] = Array(array.size) { index -> array[index] }
                } else if (valueType == LongArray::class.java) {
                    val array = value as LongArray
                    it[key] = Array(array.size) { index -> array[index] }
                } else if (valueType == FloatArray::class.java) {
                    val array = value as FloatArray
                    it[key] = Array(array.size) { index -> array[index] }
                } else if (valueType == DoubleArray::class.java) {
                    val array = value as DoubleArray
                    it[key] = Array(array.size) { index -> array[index] }
                } else {
                    // Any other type, for example a Short, a Char or a List, is rejected.
                    throw IllegalArgumentException("Key $key has invalid type $valueType")
                }
            }
        }
    }

    override fun convert(t: Any?): Any {
        // The delegate converter's result is wrapped, so a null conversion becomes an empty
        // Optional instead of null.
        return Optional.ofNullable((delegate as ResponseConverter)
            .convert((t as HttpBody)))
    }

    @Throws(JSONException::class)
    fun parseSettings(settingsJson: JSONObject?): SettingsData {
        val settingsVersion =
            settingsJson!!.getInt("settings_version")
        val toCall: SettingsTransform
        // Only version 3 gets the parsing transform. Any other version logs an error and uses the
        // fallback transform.
        if (settingsVersion != 3) {
            Log.e(
                "FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " +
                        settingsVersion + ". Using default settings values.", null
            )
            toCall = FallbackSettingsTransform(
                12
            )
        } else {
            toCall = SettingsHelper(
                12
            )
        }
        // The chosen transform builds the settings from the JSON, and the delegate, cast to
        // SettingsHelper, is passed in as its first argument.
        return toCall.buildFromJson((delegate as SettingsHelper), settingsJson)
    }

    fun createHelper(): HeaderSet {
        return HeaderSet(this)
    }

    @Throws(IOException::class)
    override fun readUnsignedShort(): Int {
        // Big-endian: bytes 0x12 then 0x34 give 0x1234 = 4660. Each byte is already 0..255, so the
        // OR never mixes in sign bits.
        return readByte().toInt() shl 8 or readByte().toInt()
    }

    /**
     * @param m handle response from the server
     * @see HttpCallback.onResponse
     */
    override fun onResponse(c: HttpCall, m: HttpResponse) {
        (delegate as CompletableFuture<Any>).complete(m)
    }

    /**
     * @param e exception happen while sending request to the server
     * @see HttpCallback.onFailure
     */
    override fun onFailure(c: HttpCall, e: Throwable) {
        (delegate as CompletableFuture<*>).completeExceptionally(e)
    }

    fun resolveClass(javaClass: JavaClassHandle): ClassDesc? {
        // A nested class is looked up through its declaring class first, so Outer.Inner resolves
        // Outer recursively and then finds Inner in Outer's inner-classes scope.
        val classId = javaClass.qualifiedName()
        val parentClassId = javaClass.klass.declaringClass
        if (parentClassId != null) {
            val parentClass = JavaClassHandle(parentClassId)
            val scope = resolveClass(parentClass)?.innerClassesScope()
            // It returns null when the outer class cannot be resolved or the found classifier is
            // not a ClassDesc.
            return scope?.findClassifier(javaClass.name(), LookupSource.FROM_JAVA_LOADER) as? ClassDesc
        }
        // Only a top-level class reaches this check. Nested classes have already returned above,
        // whatever their qualified name.
        if (classId == null) {
            return null
        }

        val classData = (delegate as PackageFragmentSource).findFragments(classId.parent())
        // Only the first package fragment for the parent package is searched, and with none the
        // result is null.
        val classProto = classData.firstOrNull() as PackageFragmentImpl?

        if (classProto != null) {
            return classProto.packageScope.javaScope.findClass(
                javaClass.name(), javaClass
            )
        }

        return null
    }

    fun handleUncaughtException(
        settingsDataProvider: SettingsProvider?,
        thread: Thread,
        ex: Throwable
    ) {
        (delegate as CrashController).let {
            // Locking on the controller makes concurrent uncaught exceptions get handled one at a
            // time.
            synchronized(
                it
            ) {
                val message = "Handling uncaught exception \"" + ex + "\" from thread " + thread.name
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", message, null)
                }
                // The timestamp is taken when handling starts and is passed with the exception and
                // thread to the task.
                val proccessedEvent = System.currentTimeMillis()
                val async = it.worker.submit(
                    UncaughtExceptionTask(
                        it,
                        proccessedEvent,
                        ex,
                        thread,
                        settingsDataProvider
                    )
                )
                try {
                    // Blocks the crashing thread until the report task finishes. A timeout or
                    // other failure is only logged, and nothing is rethrown from here.
                    TaskAwaiter.await(async)
                } catch (e: TimeoutException) {
                    Log.e(
                        "FirebaseCrashlytics",
                        "Cannot send reports. Timed out while fetching settings.",
                        null
                    )
                } catch (e2: Exception) {
                    Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e2)
                }
            }
        }
    }

    fun parseHeaders(headers: List<*>) {
        for (i in headers.indices) {
            // Splits on the first colon plus at most one whitespace. The limit of 2 keeps later
            // colons in the value, so "Range: npt=0-" gives "Range" and "npt=0-", while
            // "Transport:a:b" gives "Transport" and "a:b".
            val header =
                (headers[i] as String).split(":\\s?".toRegex(), limit = 2)
            // Lines without a colon produce a single part and are dropped.
            if (header.size == 2) {
                addHeader(header[0], header[1])
            }
        }
    }

    fun addHeader(key: String?, value: String?) {
        // Both sides are trimmed of any char up to a space, including control chars. A null key or
        // value throws at the assertion, and the key is then passed through
        // HeaderSet.toStandardName.
        val suitableKey: String = HeaderSet.toStandardName(key!!.trim { it <= ' ' })
        val suitableValue = value!!.trim { it <= ' ' }
        (delegate as HeaderListBuilder).add(suitableKey, suitableValue)
    }
}
