/*
 * Bundles several unrelated single-method implementations in one class, with a constructor-set
 * variant that picks what get() supplies. They include a cache that keeps nothing, a loader
 * factory for URL-to-stream loading, an error-forwarding consumer, a JSON parser for ad settings,
 * a stack-trace trimmer, asset-backed media data sources and accessors on ItemState. Apart from
 * variant the class holds no state, so its methods do not depend on each other or on call order.
 * The companion's binary search is a static utility over a sorted, newline-separated byte list.
 */
package app.settings

import ads.AdSettings
import ads.Flags
import ads.SettingsJsonParser
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import callback.ValueConsumer
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import diskcache.FileCache
import executor.WrappedExecutor
import factory.InstanceFactory
import inject.InstanceProvider
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import key.CacheKey
import loader.Loader
import loader.LoaderFactory
import loader.LoaderRegistry
import loader.StreamLoader
import loader.UrlModel
import media.MediaInitializer
import org.json.JSONException
import org.json.JSONObject
import reporting.ErrorReporter
import session.SessionSettings
import state.ItemState
import storage.StorageManager
import store.StoreConfig
import style.StyleValue
import time.WallClock
import trace.StackTraceTrimmer
import writing.EntryWriter

/**
 * Only get() reads variant. The two secondary constructors fix it at 18 and 20, and both values
 * fall through to the WallClock branch there.
 */
class SettingsParser(val variant: Int) : Continuation<Any?, Any?>, FileCache, RewardItem, LoaderFactory, ValueConsumer,
    SettingsJsonParser, StackTraceTrimmer, InstanceFactory, InstanceProvider, MediaInitializer {
    constructor(first: StyleValue, second: StyleValue) : this(18) {
        if (!(0.0f <= 0.0f)) {
            throw IllegalArgumentException()
        }
    }

    constructor(storageManager: StorageManager, samWithReceiverResolvers: Iterable<*>) : this(20) {
        ConcurrentHashMap<Any,Any>(3, 1.0f, 2)
    }

    companion object {
        // Binary search over newline-separated entries for the labels joined by dots.
        @JvmStatic
        fun binarySearchDomain(data: ByteArray, labels: Array<ByteArray>, labelIndex: Int): String? {
            // Precondition: entries are sorted by unsigned byte value, are non-empty, and each
            // one, including the last, ends with '\n', because the forward scan below stops only
            // at a newline. The key is labels[labelIndex], then '.', then labels[labelIndex+1],
            // and so on to the last label. The range [low, high) is in bytes, and the whole
            // matching line is returned, or null when no line matches.
            var high = data.size
            var low = 0
            while (low < high) {
                var mid = (low + high) / 2
                // Back up from the midpoint to the previous newline, or to -1 at the start of
                // data, so lineStart is the first byte of the entry holding mid; if mid is itself
                // a newline, the entry after it is probed.
                while (mid > -1 && data[mid] != 10.toByte()) {
                    mid--
                }
                val lineStart = mid + 1
                // step starts at 1, so lineEnd is the first newline after lineStart and every
                // entry is taken to be at least one byte long.
                var step = 1
                var lineEnd: Int
                while (true) {
                    lineEnd = lineStart + step
                    if (data[lineEnd] == 10.toByte()) {
                        break
                    }
                    step++
                }
                val lineLength = lineEnd - lineStart
                var currentLabel = labelIndex
                var expectDot = 0
                var labelByte = 0
                var lineByte = 0
                var compareResult: Int
                // Key and entry are walked together in unsigned byte order; the walk ends on the
                // first differing byte, when the entry runs out, or when the last label runs out.
                while (true) {
                    val labelChar: Int
                    if (expectDot != 0) {
                        // '.' between two labels
                        labelChar = 46
                        expectDot = 0
                    } else {
                        val b = labels[currentLabel][labelByte]
                        labelChar = b.toInt() and 0xff
                    }
                    val b = data[lineStart + lineByte]
                    compareResult = labelChar - (b.toInt() and 0xff)
                    if (compareResult != 0) {
                        break
                    }
                    lineByte++
                    labelByte++
                    if (lineByte == lineLength) {
                        break
                    }
                    if (labels[currentLabel].size != labelByte) {
                        continue
                    }
                    if (currentLabel == labels.size - 1) {
                        break
                    }
                    currentLabel++
                    expectDot = 1
                    // Set to -1 because the next pass emits the dot and then increments labelByte
                    // to 0, the first byte of the new label.
                    labelByte = -1
                }
                // A negative result means the key sorts before this entry, so the search continues
                // below it, with high set to the newline before it; a positive one continues after
                // lineEnd.
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        low = lineEnd + 1
                        continue
                    }
                    // On an equal prefix the remaining lengths decide: it is a match only when
                    // neither side has bytes left; a key with bytes left sorts after the entry,
                    // and an entry with bytes left sorts after the key. Example: labels ["b","c"]
                    // on data "a\nb.c\nd\n" probes mid 4, backs up to lineStart 2, finds lineEnd
                    // 5, matches b, dot, c with both sides used up, and returns "b.c".
                    val lineRemaining = lineLength - lineByte
                    var labelRemaining = labels[currentLabel].size - labelByte
                    val labelCount = labels.size
                    for (next in currentLabel+1 until labelCount) {
                        labelRemaining += labels[next].size
                    }
                    if (labelRemaining >= lineRemaining) {
                        if (labelRemaining <= lineRemaining) {
                            return String(data, lineStart, lineLength, StandardCharsets.UTF_8)
                        }
                        low = lineEnd + 1
                        continue
                    }
                }
                high = mid
            }
            return null
        }
    }

    override fun createLoader(registry: LoaderRegistry): Loader {
        // Builds the registry's loader from UrlModel to InputStream and wraps it in a
        // StreamLoader.
        return StreamLoader(registry.build(UrlModel::class.java, InputStream::class.java), 1)
    }

    /**
     * This cache stores nothing: it offers no directory, and put and clear below do nothing.
     */
    override fun getCacheDir(key: CacheKey): File? {
        return null
    }

    override fun accept(o: Any?) {
        // Because of the cast, only a Throwable may be passed; null or any other type fails here
        // before anything is reported.
        val throwable = o as Throwable
        ErrorReporter.getInstance().report(throwable)
    }

    /**
     * Missing keys fall back to defaults: cache_duration 3600 s, upload rate 10.0 per minute,
     * backoff base 1.2, step 60 s, 8 custom exception events, collect_reports true and
     * collect_anrs false. The features object is required, since getJSONObject throws
     * JSONException without it.
     */
    @Throws(JSONException::class)
    override fun parse(timeSource: SettingsParser, obj: JSONObject): AdSettings {
        obj.optInt("settings_version", 0)
        val cacheDuration = obj.optInt("cache_duration", 3600)
        val uploadRate = obj.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val backoffBase = obj.optDouble("on_demand_backoff_base", 1.2)
        val backoffStepSeconds = obj.optInt("on_demand_backoff_step_duration_seconds", 60)
        val sessionSettings: SessionSettings
        if (obj.has("session")) {
            val maxCustomExceptionEvents = obj.getJSONObject("session").optInt("max_custom_exception_events", 8)
            sessionSettings = SessionSettings(maxCustomExceptionEvents, 1)
        } else {
            // With no session object, an empty JSONObject gives the same default of 8, so both
            // branches build the same settings.
            val maxCustomExceptionEvents = JSONObject().optInt("max_custom_exception_events", 8)
            sessionSettings = SessionSettings(maxCustomExceptionEvents, 1)
        }
        val jsonObject = obj.getJSONObject("features")
        val collectReports = jsonObject.optBoolean("collect_reports", true)
        val collectAnrs = jsonObject.optBoolean("collect_anrs", false)
        val featureFlags = Flags(collectReports, collectAnrs)
        // Converts seconds to milliseconds: the default 3600 sets the expiry 3,600,000 ms after
        // now, while an explicit expires_at is used as given.
        val durationSeconds = cacheDuration.toLong()
        val expiresAt: Long
        if (obj.has("expires_at")) {
            expiresAt = obj.optLong("expires_at")
        } else {
            // Without an explicit expiry the settings live for the cache duration.
            expiresAt = durationSeconds * 1000L + System.currentTimeMillis()
        }
        return AdSettings(expiresAt, sessionSettings, featureFlags, uploadRate, backoffBase, backoffStepSeconds)
    }

    /**
     * Drops back-to-back repeats of a cycle. map keeps each frame's latest index; when a frame
     * recurs, the block since its last sighting is compared with the next block of the same
     * length. A matching block is copied while repeatCount is below 10 and skipped after that, so
     * a run keeps its first occurrence plus nine repeats. For example, one frame repeated 15 times
     * becomes 10 frames. A frame that does not start a repeat is appended on its own and resets
     * repeatCount to 1.
     */
    override fun collapseRepeatedFrames(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        val map = HashMap<StackTraceElement, Int>()
        val buffer = arrayOfNulls<StackTraceElement>(elements.size)
        var repeatCount = 1
        var size = 0
        var lastIndex: Int
        var index = 0
        while (index < elements.size) {
            val element = elements[index]
            val previous = map.get(element)
            run l1@{
                if (previous != null) {
                    val previousIndex = previous
                    val distance = index - previousIndex
                    // A block can repeat only if at least as many frames remain from index as the
                    // block holds.
                    if (index + distance <= elements.size) {
                        var offset = 0
                        while (true) {
                            if (offset >= distance) {
                                var chunk = index - previous
                                // A repeated block is copied only while fewer than 10 repeats were kept.
                                if (repeatCount < 10) {
                                    System.arraycopy(elements, index, buffer, size, chunk)
                                    size += chunk
                                    repeatCount++
                                }
                                // lastIndex becomes the last frame of the matched block, so index
                                // skips the whole block whether it was copied or dropped.
                                chunk--
                                lastIndex = chunk + index
                                return@l1
                            }
                            if (elements.get(previousIndex + offset) != elements.get(index + offset)) {
                                break
                            }
                            offset++
                        }
                    }
                }
                buffer[size] = elements[index]
                size++
                repeatCount = 1
                lastIndex = index
            }
            // Storing the newest index makes the next recurrence compare against the nearest
            // preceding block.
            map.put(element, index)
            index = lastIndex + 1
        }
        val trimmed = arrayOfNulls<StackTraceElement>(size)
        System.arraycopy(buffer, 0, trimmed, 0, size)
        // When nothing was dropped the input array itself is returned; otherwise only the filled
        // prefix is copied out, so no nulls remain.
        return if (size < elements.size) trimmed.requireNoNulls() else elements
    }

    override fun clear() {}

    override fun put(key: CacheKey, writer: EntryWriter) {}

    /**
     * This accessor and isEnabled both fail with a cast error unless given an ItemState.
     */
    fun getCount(o: Any?): Int {
        return (o as ItemState).count
    }

    @Throws(IOException::class)
    override fun setDataSourceFromAsset(extractor: MediaExtractor, o: Any?) {
        val descriptor = o as AssetFileDescriptor
        // The start offset and length limit reading to the asset's region of the underlying file
        // instead of the whole file.
        extractor.setDataSource(
            descriptor.fileDescriptor,
            descriptor.startOffset,
            descriptor.length
        )
    }

    override fun get(): Any {
        // Variant 17 creates a new single-thread executor, wrapped, on every call, and any variant
        // other than 17, 24 or 25 creates a new WallClock; 24 and 25 return fixed values.
        return when (variant) {
            17 -> {
                val executorService = Executors.newSingleThreadExecutor()
                WrappedExecutor(executorService, 0)
            }
            24 -> "com.google.android.datatransport.events"
            25 -> StoreConfig.DEFAULT
            else -> WallClock(0)
        }
    }

    override fun getAmount(): Int {
        return 1
    }

    override fun getType(): String {
        return ""
    }

    fun isEnabled(o: Any?): Boolean {
        return (o as ItemState).enabled
    }

    override fun setDataSourceFromAsset(retriever: MediaMetadataRetriever, o: Any?) {
        val descriptor = o as AssetFileDescriptor
        // Limits reading to the asset's region in the same way as the extractor overload, here for
        // metadata retrieval.
        retriever.setDataSource(
            descriptor.fileDescriptor,
            descriptor.startOffset,
            descriptor.length
        )
    }

    override fun then(task: Task<Any?>): Any? {
        return null
    }
}
