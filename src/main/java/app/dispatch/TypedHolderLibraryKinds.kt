// Out of the build (see README): the members of TypedHolder that are copies of library internals
// (ads event logging and URL pinger, protobuf varints, Glide bitmap transcoding, bottom-sheet state
// command, JSON log writer, connection results, sample-stream reading of the player). They reach into
// private members of those libraries and nothing in the app hands a TypedHolder to them; the app's own
// members stay in TypedHolder.kt.
package app.dispatch

import accessibility.ViewCommand
import android.graphics.Bitmap
import android.util.Base64OutputStream
import android.util.JsonWriter
import android.util.SparseArray
import android.view.View
import app.data.repository.GroupRepository
import bytes.ByteArrayResource
import checks.NullChecks
import com.google.android.gms.ads.internal.zzt
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.internal.ads.BH
import com.google.android.gms.internal.ads.Bd
import com.google.android.gms.internal.ads.Cd
import com.google.android.gms.internal.ads.Dd
import com.google.android.gms.internal.ads.F2_2
import com.google.android.gms.internal.ads.J2_2
import com.google.android.gms.internal.ads.Ms
import com.google.android.gms.internal.ads.Pj
import com.google.android.gms.internal.ads.Vx
import com.google.android.gms.internal.ads.Xu
import com.google.android.gms.internal.ads.h
import com.google.android.gms.internal.ads.j_2
import com.google.android.gms.internal.ads.jG
import com.google.android.gms.internal.ads.rH
import com.google.android.gms.internal.ads.s4_2
import com.google.android.gms.internal.ads.ss
import com.google.android.gms.internal.ads.t4_2
import com.google.android.gms.internal.ads.th
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.VideoSlideShowDatabaseNew
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateActivity
import decoder.InputBuffer
import download.DownloadListener
import extractor.InputSource
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Locale
import java.util.PriorityQueue
import java.util.regex.Pattern
import json.AdapterMethod
import json.AdapterMethodsFactory
import json.DelegateAdapterMethod
import json.FromJson
import json.JsonAdapter
import json.JsonReader
import json.ToJson
import json.ValueAdapterMethod
import jsonutil.JsonUtil
import logging.LogEvent
import media.SampleReader
import options.LoadOptions
import parsing.ScratchBuffer
import playback.PeriodStream
import playback.StreamingPeriod
import reply.Reply
import reply.ReplySource
import reply.StatusCode
import transcode.ResourceConverter

/**
 * An int index plus one payload object, read under a different cast by each method. The kind
 * constructor fixes the pairing. Kind 6 gives an ArrayList at index 0 for registerJsonMethods, and
 * kind 13 a buffer for readVarintLong. Kind 20 gives a SparseArray with index -1 for appendValue
 * and getFloorValue, kind 21 a ScratchBuffer for readVarint, and any other kind JPEG at quality
 * 100 for compressBitmap.
 */
class TypedHolder(
    @JvmField var index: Int,
    @JvmField var payload: Any?,
) : SampleReader, ViewCommand, ResourceConverter, DownloadListener, Bd, Vx, Continuation<Any?, Any?> {

    /**
     * On success, logs the response together with the raw request taken from payload, using index
     * as the event code, and yields true. A failed task yields false and nothing is logged.
     */
    override fun then(task: Task<Any?>): Any? {
        return if (task.isSuccessful) {
            val response = task.result as Xu
            val requestRaw = ((payload as F2_2<*, *>).b() as J2_2).e()
            val event = LogEvent(response, requestRaw)
            event.eventCode = index
            event.log()
            true
        } else false
    }

    /**
     * Passes the throwable, with a fixed tag, to zzt.zzo().g.
     */
    override fun zza(e: Throwable) {
        zzt.zzo().g("BufferingUrlPinger.attributionReportingManager", e)
    }

    /**
     * Hands index and the value, cast to String, to the payload's b.
     */
    override fun zzb(value: Any?) {
        val s = value as String?
        (payload as Ms).b(index, s)
    }

    /**
     * Each word is lowercased with the US locale so the result does not depend on the device
     * language, then ended with a newline. Each resulting line goes to h.G, and empty results are
     * skipped. Every produced value is passed with index and the queue to h.V. The queue's entries
     * are then written through L0 into a Base64 stream, and that text is returned.
     */
    fun computeHash(words: ArrayList<String>): String {
        val builder = StringBuilder()
        for (word in words) {
            builder.append(word.lowercase(Locale.US))
            builder.append('\n')
        }

        // Same semantics as String.split: trailing empty lines are dropped.
        val tks = Pattern.compile("\n").split(builder.toString())

        // Empty only when every line was empty. For example, words [""] build "\n", which splits
        // to no elements, while an empty word list builds "" and splits to one empty line.
        if (tks.isEmpty()) return ""

        val baos = ByteArrayOutputStream(4096)
        val b64 = Base64OutputStream(baos, 10)
        // index is used as the queue's initial capacity, so it must be at least 1 or the
        // PriorityQueue constructor throws IllegalArgumentException.
        val queue = PriorityQueue<t4_2>(index, BH(11))
        for (s in tks) {
            val tok = h.G(s, false)
            if (tok.isEmpty()) continue

            // For a line of 8 tokens, the first window starts at 0 and the loop adds starts 1 and
            // 2, giving 8 − 6 + 1 = 3 windows. A line of fewer than 6 tokens gets one value over
            // all of its tokens.
            if (tok.size >= 6) {
                var cur = h.Z(tok, 6)
                h.V(index, cur, h.B(tok, 0, 6), 6, queue)
                // Rolling hash over each window of six tokens.
                for (i in 1 until tok.size - 5) {
                    val lo = h.d(tok[i - 1])
                    val hi = h.d(tok[i + 5])
                    val slice = h.B(tok, i, 6)

                    val powVal = h.e(5, 16785407L)
                    // Removes the outgoing token's weighted term and adds the modulus back so the
                    // difference stays non-negative. The result is then multiplied by the base
                    // 16785407, all modulo 1073807359. Adding 2147483647 first shifts each token
                    // value before reduction.
                    val rolled = (cur + 1073807359L - (lo + 2147483647L) % 1073807359L * powVal % 1073807359L) %
                        1073807359L * 16785407L % 1073807359L
                    // Adds the incoming token's reduced value to give the hash of the window
                    // starting at i.
                    cur = ((hi + 2147483647L) % 1073807359L + rolled) % 1073807359L
                    h.V(index, cur, slice, tok.size, queue)
                }
            } else {
                h.V(index, h.Z(tok, tok.size), h.B(tok, 0, tok.size), tok.size, queue)
            }
        }

        // Iterating a PriorityQueue walks its heap array, not priority order. The first write
        // error ends the loop, keeping only what was already written.
        for (v in queue) {
            try {
                b64.write((payload as s4_2).L0(v.b))
            } catch (e: IOException) {
                Dd.zzh("Error while writing hash to byteStream", e)
                break
            }
        }
        // Closing the Base64 stream flushes its final bytes, so this must happen before baos is
        // read.
        try {
            b64.close()
        } catch (e: IOException) {
            Dd.zzh("HashManager: Unable to convert to Base64.", e)
        }
        return try {
            baos.close()
            baos.toString()
        } catch (e: IOException) {
            Dd.zzh("HashManager: Unable to convert to Base64.", e)
            ""
        }
    }

    // Reads a variable-length integer whose length is encoded by the leading zero bits of the first byte.
    @Throws(IOException::class)
    fun readVarintLong(input: j_2): Long {
        // Payload must be the kind-13 buffer of 8 bytes, which leaves room for up to 7 extra
        // bytes. For example, a first byte of 0x41 gives extra 1 and a start value of 1; a
        // following byte of 0x02 then gives 2 + (1 shl 8) = 258, and index grows by 2. A zero
        // first byte returns Long.MIN_VALUE and index is left unchanged.
        val byteBuffer = payload as ss
        val buf = byteBuffer.a
        input.v(buf, 0, 1, false)

        val first = buf[0].toInt() and 0xFF
        if (first == 0) return Long.MIN_VALUE

        var extra = 0
        var mask = 128
        while ((first and mask) == 0) {
            mask = mask shr 1
            extra++
        }
        var value = (first and mask.inv()).toLong()

        input.v(buf, 1, extra, false)
        for (i in 1..extra) {
            value = (buf[i].toInt() and 0xFF) + (value shl 8)
        }

        index += extra + 1
        return value.toLong()
    }

    /**
     * flag is not read; only kind picks the payload and the starting index.
     */
    constructor(kind: Int, flag: Boolean) : this(0, null) {
        when (kind) {
            6 -> { payload = ArrayList<Any>(); index = 0 }
            13 -> { payload = ss(8) }
            20 -> { payload = SparseArray<Any?>(); index = -1 }
            21 -> { payload = ScratchBuffer(8) }
            else -> { payload = Bitmap.CompressFormat.JPEG; index = 100 }
        }
    }

    /**
     * Compresses with the format in payload and the quality in index, which is JPEG at 100 by
     * default. The source is released here, so the caller must not use it afterwards.
     */
    override fun compressBitmap(source: HeldResource, options: LoadOptions?): HeldResource? {
        val baos = ByteArrayOutputStream()
        (source.get() as Bitmap).compress(payload as Bitmap.CompressFormat, index, baos)
        source.release()
        return ByteArrayResource(baos.toByteArray())
    }

    /**
     * Payload must be the kind-20 SparseArray. While index is still -1, the first call passes to
     * th.Y whether the array is empty and then sets index to 0. Whether the new key is at least
     * the last key goes to th.R. SparseArray.append puts a larger key at the end and otherwise
     * falls back to put, which replaces a value stored under an equal key.
     */
    fun appendValue(index: Int, value: rH?) {
        val list = payload as SparseArray<Any?>
        if (this.index == -1) {
            th.Y(list.size() == 0)
            this.index = 0
        }
        if (list.size() > 0) {
            val lastKey = list.keyAt(list.size() - 1)
            th.R(index >= lastKey)
            if (lastKey == index) {
                val lastValue = list.valueAt(list.size() - 1) as rH
                val marker = jG.a
            }
        }
        list.append(index, value)
    }

    /**
     * Sets the bottom sheet's state to index and always reports the command as handled.
     */
    override fun perform(view: View): Boolean {
        (payload as BottomSheetBehavior<*>).state = index
        return true
    }

    /**
     * Writes "params" as an object holding "firstline":{"code":index} followed by the payload
     * map's entries. For example, index 200 gives "params":{"firstline":{"code":200},…}. The
     * writer must already be inside an enclosing object.
     */
    @Throws(IOException::class)
    override fun j(writer: JsonWriter) {
        writer.name("params").beginObject()
        writer.name("firstline").beginObject().name("code").value(index.toLong()).endObject()
        Cd.e(writer, payload as Map<*, *>)
        writer.endObject()
    }

    /**
     * The payload map must not be empty, or IllegalArgumentException is thrown. The status code
     * comes from index.
     */
    fun buildResponse(): Reply {
        val map = (payload as ReplySource).toMap()
        val status = StatusCode(index)
        val reply = Reply()
        if (map.isEmpty()) throw IllegalArgumentException()
        reply.values = map
        reply.status = status
        return reply
    }

    // Returns the value of the last entry whose key is not greater than the given key.
    fun getFloorValue(key: Int): Any? {
        // index is a cursor kept between calls, starting at 0 when it is still -1, so a run of
        // nearby keys moves it only a little. For keys [0,10,20] with the cursor at 0, key 15
        // moves it to 1 and returns the value at 10. A key below the first key returns the first
        // value. The array needs at least one entry.
        val sparse = payload as SparseArray<Any?>
        if (index == -1) index = 0
        while (index > 0 && key < sparse.keyAt(index)) index--
        while (index < sparse.size() - 1 && key >= sparse.keyAt(index + 1)) index++
        return sparse.valueAt(index)
    }

    constructor(result: ConnectionResult, index: Int) : this(0, null) {
        // A null result is rejected before anything is stored.
        NullChecks.requireNonNull(result)
        this.payload = result
        this.index = index
    }

    fun registerJsonMethods(`object`: Any?) {
        val toAdapter: ArrayList<AdapterMethod> = ArrayList()
        val fromAdapter: ArrayList<AdapterMethod> = ArrayList()
        var type: Class<*> = `object`!!.javaClass

        while (type != Any::class.java) {
            for (method in type.declaredMethods) {
                if (method.isAnnotationPresent(ToJson::class.java)) {
                    method.isAccessible = true
                    val returnType: Type = method.genericReturnType
                    val methodType = method.genericParameterTypes
                    val methodAnnotations = method.parameterAnnotations
                    var binding: AdapterMethod? = null
                    // The streaming form needs at least two parameters, a JsonWriter first and a
                    // void return. Parameter 1 is the value type, and delegate adapters start at
                    // parameter 2.
                    if (methodType.size >= 2 && methodType[0] === json.JsonWriter::class.java && returnType === Void.TYPE) {
                        var i = 2

                        while (i < methodType.size) {
                            if (methodType[i] !is ParameterizedType || (methodType[i] as ParameterizedType).rawType !== JsonAdapter::class.java) {
                                break
                            }
                            ++i
                        }

                        // Every parameter after the value is a delegate adapter.
                        if (i >= methodType.size) {
                            val adapterAnnotations = JsonUtil.jsonAnnotations(methodAnnotations[1])
                            binding = DelegateAdapterMethod(
                                methodType[1],
                                adapterAnnotations, `object`, method, methodType.size,
                                2,
                                true, 0
                            )
                        }
                    }

                    if (binding == null) {
                        // Otherwise only a single parameter with a non-void return is accepted,
                        // converting one value into another.
                        if (methodType.size != 1 || returnType === Void.TYPE) {
                            throw IllegalArgumentException(
                                "Unexpected signature for $method.\n@ToJson method signatures may have one of the following structures:\n    <any access modifier> void toJson(JsonWriter writer, T value) throws <any>;\n    <any access modifier> void toJson(JsonWriter writer, T value, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n    <any access modifier> R toJson(T value) throws <any>;\n"
                            )
                        }
                        val adapterAnnotations = JsonUtil.jsonAnnotations(method.annotations)
                        val valueAnnotations = JsonUtil.jsonAnnotations(methodAnnotations[0])
                        var nullableDetected = false
                        for (annotation in methodAnnotations[0]) {
                            // Matching on the simple name alone means any annotation called
                            // Nullable counts, whatever its package.
                            if (annotation.annotationClass.java.simpleName == "Nullable") {
                                nullableDetected = true
                                break
                            }
                        }
                        binding = ValueAdapterMethod(
                            methodType[0], valueAnnotations, `object`, method, methodType.size, nullableDetected,
                            methodType, returnType, valueAnnotations, adapterAnnotations, 0
                        )
                    }

                    val conflict = AdapterMethodsFactory.get(toAdapter, binding.type, binding.annotations)
                    if (conflict != null) {
                        throw IllegalArgumentException(
                            "Conflicting @ToJson methods:\n    " + conflict.method + "\n    " + binding.method
                        )
                    }
                    toAdapter.add(binding)
                }

                if (method.isAnnotationPresent(FromJson::class.java)) {
                    method.isAccessible = true
                    val returnType = method.genericReturnType
                    val adapterAnnotations = JsonUtil.jsonAnnotations(method.annotations)
                    val parameterTypes: Array<Type> = method.genericParameterTypes
                    val parameterAnnotations = method.parameterAnnotations
                    var binding: AdapterMethod? = null
                    // The streaming form needs a JsonReader first and a non-void return, which is
                    // the produced type. Delegate adapters start at parameter 1.
                    if (parameterTypes.size >= 1 && parameterTypes[0] === JsonReader::class.java && returnType !== Void.TYPE) {
                        var i = 1

                        while (i < parameterTypes.size) {
                            if (parameterTypes[i] !is ParameterizedType || (parameterTypes[i] as ParameterizedType).rawType !== JsonAdapter::class.java) {
                                break
                            }
                            ++i
                        }

                        // Every parameter after the reader is a delegate adapter.
                        if (i >= parameterTypes.size) {
                            binding = DelegateAdapterMethod(
                                returnType,
                                adapterAnnotations,
                                `object`,
                                method,
                                parameterTypes.size,
                                1,
                                true,
                                1
                            )
                        }
                    }

                    if (binding == null) {
                        // Otherwise only a single parameter with a non-void return is accepted.
                        if (parameterTypes.size != 1 || returnType === Void.TYPE) {
                            throw IllegalArgumentException(
                                "Unexpected signature for $method.\n@FromJson method signatures may have one of the following structures:\n    <any access modifier> R fromJson(JsonReader jsonReader) throws <any>;\n    <any access modifier> R fromJson(JsonReader jsonReader, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n    <any access modifier> R fromJson(T value) throws <any>;\n"
                            )
                        }
                        val valueAnnotations = JsonUtil.jsonAnnotations(parameterAnnotations[0])
                        var nullableDetected = false
                        for (annotation in parameterAnnotations[0]) {
                            if (annotation.annotationClass.java.simpleName == "Nullable") {
                                nullableDetected = true
                                break
                            }
                        }
                        binding = ValueAdapterMethod(
                            returnType,
                            adapterAnnotations,
                            `object`,
                            method,
                            parameterTypes.size,
                            nullableDetected,
                            parameterTypes,
                            returnType,
                            valueAnnotations,
                            adapterAnnotations,
                            1
                        )
                    }

                    val conflict = AdapterMethodsFactory.get(fromAdapter, binding.type, binding.annotations)
                    if (conflict != null) {
                        throw IllegalArgumentException(
                            "Conflicting @FromJson methods:\n    " + conflict.method + "\n    " + binding.method
                        )
                    }
                    fromAdapter.add(binding)
                }
            }

            type = type.superclass
        }

        // An object with neither kind of annotated method is rejected before anything is added to
        // the list.
        require(!toAdapter.isEmpty() || !fromAdapter.isEmpty()) { "Expected at least one @ToJson or @FromJson method on " + `object`.javaClass.name }
        (payload as ArrayList<Any>).add(index++, AdapterMethodsFactory(toAdapter, fromAdapter))
    }

    // Reads a variable-length integer whose length is encoded by the leading zero bits of the first byte.
    @Throws(IOException::class)
    fun readVarint(input: InputSource): Long {
        // Uses the same decoding as readVarintLong, but payload must be the kind-21 ScratchBuffer.
        // index grows by the number of bytes read; a zero first byte returns Long.MIN_VALUE and
        // leaves it unchanged.
        val buf = (payload as ScratchBuffer).data
        input.readFully(buf, 0, 1, false)
        val first = buf[0].toInt() and 0xFF
        if (first == 0) return Long.MIN_VALUE

        var extra = 0
        var mask = 0x80
        while ((first and mask) == 0) {
            mask = mask shr 1; extra++
        }
        var value = (first and mask.inv()).toLong()

        input.readFully(buf, 1, extra, false)
        for (i in 1..extra) value = (buf[i].toInt() and 0xFF) + (value shl 8)

        index = extra + 1 + index
        return value.toLong()
    }

    /**
     * Rethrows the pending error on every call, since it is not cleared here.
     */
    override fun maybeThrowError() {
        val error = (payload as StreamingPeriod).pendingError
        if (error != null) {
            throw error
        }
    }

    /**
     * Returns -3 once the period is released. Otherwise the stream at index works out the skip
     * count from the length and whether loading has finished, and skips exactly that count.
     */
    override fun skipData(length: Long): Int {
        val streams = payload as StreamingPeriod

        val bytesSkipped: Int
        if (streams.released) {
            bytesSkipped = -3
        } else {
            val parseLoop = streams.trackStreams.get(index) as PeriodStream
            bytesSkipped = parseLoop.sampleBuffer.getSkipCount(length, parseLoop.loadingFinished)
            parseLoop.sampleBuffer.skip(bytesSkipped)
        }
        return bytesSkipped
    }

    /**
     * Returns -3 once the period is released. Otherwise the stream at index reads from its sample
     * buffer, taking into account whether loading has finished.
     */
    override fun readData(pj: Pj, buffer: InputBuffer, i: Int): Int {
        val streams = payload as StreamingPeriod
        val outcome: Int
        if (streams.released) {
            outcome = -3
        } else {
            val cur = streams.trackStreams.get(index) as PeriodStream
            outcome = cur.sampleBuffer.read(pj, buffer, i, cur.loadingFinished)
        }
        return outcome
    }

    /**
     * A released period is never ready. Otherwise readiness comes from the sample buffer of the
     * stream at index.
     */
    override fun isReady(): Boolean {
        val streams = payload as StreamingPeriod
        if (!streams.released) {
            val parseLoop = streams.trackStreams.get(index) as PeriodStream
            if (parseLoop.sampleBuffer.isReady(parseLoop.loadingFinished)) {
                return true
            }
        }
        return false
    }
}
