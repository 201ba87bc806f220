// Out of the build (see README): the kinds of MultiHolder that are copies of library internals
// (RTSP media period callbacks, Lottie network cache, Volley delivery, ByteString rope balancing,
// kotlin-reflect descriptor builder, datatransport uploader, navigation-view insets, ID3 peeking).
// They reach into private members of those libraries and nothing in the app constructs these kinds;
// the app's own kinds (21, 22, 29 and the frame catalogue's answer) stay in MultiHolder.kt.
package app.holder

import android.content.ContentResolver
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.g0_2
import androidx.lifecycle.i0_2
import androidx.lifecycle.k0_2
import androidx.viewpager2.widget.ViewPager2
import app.annotations.AnnotationSet
import app.audio.AudioCodecRenderer
import app.audio.AudioEventRunnable
import app.bytes.ByteSequence
import app.bytes.RopeSequence
import app.cache.CacheProvider
import app.callbacks.FutureBodyCallback
import app.collect.FrozenArrayList
import app.collect.FrozenList
import app.common.PlaybackFailure
import app.common.ViewTask
import app.core.PagerBinding
import app.core.SyncGuard
import app.core.ViewModelResolver
import app.crash.KeyStore
import theme.CreateVideoState
import app.delivery.DeliveryRunnable
import app.descriptor.BuiltFunction
import app.descriptor.DeclarationKind
import app.descriptor.DeclarationModality
import app.descriptor.DeclarationOwner
import app.descriptor.DescriptorBuilder
import app.descriptor.DescriptorVisibility
import app.display.DisplayHelper
import app.extractor.ExtractorSink
import app.extractor.SeekMapping
import app.extractor.SourceReader
import app.extractor.TrackSink
import app.functions.SimpleFunction
import app.graphics.EdgeInsets
import app.id3.FrameFilter
import app.id3.TagDecoder
import app.inject.ComponentHolder
import app.inject.InstanceProvider
import app.insets.InsetsListener
import app.insets.ViewInsets
import app.insets.WindowInsetsData
import app.lifecycle.ExtrasBundle
import app.loader.LoadCallback
import app.loader.LoadErrorAction
import app.loader.LoadRunner
import app.loader.SourceInputStream
import app.loader.StreamParser
import app.manifest.ManifestReader
import app.manifest.StreamManifest
import app.media.FormatListener
import app.media.ParseFailure
import app.metadata.TagMetadata
import app.model.DataLoader
import app.model.FetcherFactory
import app.model.LoaderCache
import app.model.LoaderFactory
import app.model.MultiLoaderFactory
import app.model.UriFetchLoader
import app.naming.DeclName
import app.navigation.InsetsFrameLayout
import app.net.CallFuture
import app.net.CallTransformer
import app.net.RemoteCall
import app.network2.HolderRunnable
import app.network2.MediaTrack
import app.network2.MultiTypeHolder
import app.network2.RequestInput
import app.network2.RtpLoadInfo
import app.network2.RtpLoadable
import app.network2.SessionTiming
import app.network2.TrackTiming
import app.ui.Ratio
import app.ratio.RatioListener
import app.receivers.ReceiverParameter
import app.reflect.ClassRef
import app.request.HandlerExecutor
import app.request.QueuedRequest
import app.response.NetworkResult
import app.seek.SeekListener
import app.sheet.EdgeInsetsCallback
import app.sheet.SheetDialog
import app.strings.Concat
import app.text.CueTrack
import app.transport.EventStore
import app.transport.TimeSource
import app.transport.TransportUploader
import app.transport.WorkScheduler
import app.types.TypeRef
import app.util.MediaUtils
import app.util.ParseBuffer
import app.billing.tasks.MultiCallback
import com.google.android.gms.internal.ads.Pj
import com.google.android.gms.internal.ads.Wx
import com.google.android.material.navigation.NavigationView
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videofeature.VideoFastMotionActivity
import com.xw.repo.BubbleSeekBar
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Type
import java.net.BindException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Collections
import java.util.Stack
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

/**
 * One untyped value serves many unrelated callback interfaces, tagged by kind. Each method casts
 * value to the type it needs, so calling a method meant for another kind throws
 * ClassCastException. Only onApplyWindowInsets branches on kind itself.
 */
class MultiHolder(
    var value: Any?,
    val kind: Int,
) : InstanceProvider, ExtractorSink, LoadCallback<RtpLoadable>, CueTrack, LoaderFactory, FetcherFactory,
    CallTransformer, StreamParser<StreamManifest>, InsetsListener, FormatListener,
    RatioListener, DisplayHelper, DescriptorBuilder, SeekListener {

    /**
     * The value comes from createInitialValue, so the kind alone decides whether value starts as a
     * stack, a parser factory, a list, a buffer, null or a cache.
     */
    constructor(kind: Int) : this(createInitialValue(kind), kind)

    constructor(context: Context?) : this(Pj(context, 4), CONTEXT_SOURCE)

    /**
     * The handler is wrapped in a HandlerExecutor, which postResponse later casts value back to,
     * so response delivery needs a holder built here.
     */
    constructor(handler: Handler?) : this(HandlerExecutor(handler, 0), 6)

    /**
     * The store, factory and default extras are bundled into the ViewModelResolver that
     * getViewModel casts value to.
     */
    constructor(store: k0_2, factory: i0_2, defaultCreationExtras: ExtrasBundle) :
        this(ViewModelResolver(store, factory, defaultCreationExtras), 28)

    /**
     * getList later returns this list for every time, whatever timeUs it is given.
     */
    constructor(tracks: FrozenArrayList<*>) : this(FrozenList.copyOf(tracks), 5)

    /**
     * The key store is built with 8192 when largeKeys is true and with 1024 otherwise, and its
     * mark starts false; getNetworkCacheDir reads the reference back out.
     */
    constructor(largeKeys: Boolean) : this(
        AtomicMarkableReference(KeyStore(if (largeKeys) 8192 else 1024), false),
        2,
    ) {
        AtomicReference<Any?>(null)
    }

    /**
     * Every descriptor-builder step ignores its argument and returns this same holder. Chained
     * calls therefore change nothing, and build returns whatever value already holds.
     */
    override fun withKind(kind: DeclarationKind): DescriptorBuilder = this

    override fun withTypeArguments(parameters: List<*>): DescriptorBuilder = this

    override fun withName(name: DeclName): DescriptorBuilder = this

    override fun withModality(modality: DeclarationModality): DescriptorBuilder = this

    override fun withUserData(): DescriptorBuilder = this

    override fun withDefaults(receiver: ReceiverParameter?): DescriptorBuilder = this

    override fun withAnnotations(additionalAnnotations: AnnotationSet): DescriptorBuilder = this

    override fun asNullable(): DescriptorBuilder = this

    override fun asRaw(): DescriptorBuilder = this

    override fun asDefault(): DescriptorBuilder = this

    override fun withParameters(parameters: List<*>): DescriptorBuilder = this

    override fun withType(type: TypeRef): DescriptorBuilder = this

    override fun setOwner(owner: DeclarationOwner): DescriptorBuilder = this

    override fun asReceiver(): DescriptorBuilder = this

    override fun asTarget(): DescriptorBuilder = this

    override fun setVisibility(visibility: DescriptorVisibility): DescriptorBuilder = this

    /**
     * The result is value cast to SimpleFunction, so it is null when value is null.
     */
    override fun build(): BuiltFunction? = value as SimpleFunction?

    override fun getType(): Type? = value as Type?

    override fun getIndex(timeUs: Long): Int = -1

    override fun noop() {}

    /**
     * timeUs is not consulted: the same list comes back for every time, getIndex gives -1 and
     * getDuration gives 0 for each index.
     */
    override fun getList(timeUs: Long): List<*>? = value as List<*>?

    override fun getDuration(index: Int): Long = 0L

    override fun adapt(call: RemoteCall): Any {
        // The call is enqueued with a FutureBodyCallback that wraps this same future. The caller
        // gets the future while the call is still pending.
        val future = CallFuture(call)
        call.enqueue(FutureBodyCallback(future))
        return future
    }

    /**
     * value must be a ContentResolver, or null, for the fetcher to build; the uri is passed
     * through unchanged.
     */
    override fun buildFetcher(uri: Uri?): com.bumptech.glide.load.data.e_2 =
        com.bumptech.glide.load.data.a_2(value as ContentResolver?, uri, 0)

    /**
     * Both track callbacks post to the period's handler instead of running inline. HolderRunnable
     * kinds 0 and 1 tell the end of tracks apart from a format change.
     */
    override fun endTracks() {
        val period = value as MultiTypeHolder
        period.handler.post(HolderRunnable(period, 0))
    }

    override fun onFormatChanged() {
        val period = value as MultiTypeHolder
        period.handler.post(HolderRunnable(period, 1))
    }

    /**
     * Each track gets one RequestInput, with its index i and the period's channel factory. The
     * input starts loading as soon as it is added to list, and the listener hears the timing only
     * after every track is in.
     */
    fun prepareTracks(timing: SessionTiming, tracks: FrozenArrayList<*>) {
        val period = value as MultiTypeHolder
        var i = 0
        while (i < tracks.size) {
            val track = tracks[i] as MediaTrack
            val input = RequestInput(period, track, i, period.channelFactory)
            period.list.add(input)
            input.startLoading()
            i++
        }
        MultiTypeHolder.listener(period).onSourceInfoRefreshed(timing)
    }

    override fun getChannel(trackGroupIndex: Int, trackIndex: Int): TrackSink {
        // The input at trackGroupIndex in list supplies the channel, so inputs must already be in
        // track order from prepareTracks; a larger index throws.
        val input = (value as MultiTypeHolder).list[trackGroupIndex] as RequestInput
        return input.channel
    }

    /**
     * Works in three passes. First it checks that every loaded track still appears among the
     * timing paths. Then it gives each timing's RTP timestamp and sequence number to the live
     * loadable with the same URI. Last it settles any pending seek.
     */
    fun updateSources(positionUs: Long, timings: FrozenList<*>) {
        val resolvedSources = ArrayList<String?>(timings.size)
        for (i in 0 until timings.size) {
            val path = (timings[i] as TrackTiming).uri.path
            // A timing whose URI has no path fails here, before any state of the holder is
            // touched.
            MediaUtils.checkNotNull(path)
            resolvedSources.add(path)
        }
        val holder = value as MultiTypeHolder
        var i = 0
        while (i < MultiTypeHolder.loadInfos(holder).size) {
            val loadInfo = MultiTypeHolder.loadInfos(holder)[i] as RtpLoadInfo
            // A loaded track missing from the timings is reported as seeking unsupported. A
            // pending seek is then abandoned: flag is set and the pending, requested and TCP-retry
            // positions are all cleared.
            if (!resolvedSources.contains(loadInfo.trackUri().path)) {
                MultiTypeHolder.listener(holder).onSeekingUnsupported()
                if (MultiTypeHolder.isSeekPending(holder)) {
                    holder.flag = true
                    MultiTypeHolder.clearPendingSeek(holder)
                    MultiTypeHolder.clearRequestedSeek(holder)
                    MultiTypeHolder.clearTcpRetrySeek(holder)
                }
            }
            i++
        }
        for (timingIndex in 0 until timings.size) {
            val timing = timings[timingIndex] as TrackTiming
            val trackUri = timing.uri
            var loadable: RtpLoadable? = null
            val inputs = holder.list
            var inputIndex = 0
            while (inputIndex < inputs.size) {
                val input = inputs[inputIndex] as RequestInput
                // Canceled inputs are skipped, so after a TCP switch only the replacement input
                // for a URI can match; the first live match wins.
                if (!input.canceled) {
                    val loadInfo = input.loadInfo
                    if (loadInfo.trackUri().equals(trackUri)) {
                        loadable = loadInfo.loadable
                        break
                    }
                }
                inputIndex++
            }
            if (loadable != null) {
                val rtpTimestamp = timing.rtpTimestamp
                loadable.setTimestamp(rtpTimestamp)
                loadable.setSequenceNumber(timing.sequenceNumber)
                // The loadable is moved to positionUs only when the pending seek equals the
                // requested one; a later request is handled after the loop.
                if (MultiTypeHolder.isSeekPending(holder) &&
                    MultiTypeHolder.pendingSeekPosition(holder) == MultiTypeHolder.requestedSeekPosition(holder)
                ) {
                    loadable.seekTo(positionUs, rtpTimestamp)
                }
            }
        }
        if (MultiTypeHolder.isSeekPending(holder)) {
            val pendingPosition = MultiTypeHolder.pendingSeekPosition(holder)
            val requestedPosition = MultiTypeHolder.requestedSeekPosition(holder)
            MultiTypeHolder.clearPendingSeek(holder)
            // Example: pending 5 s with requested 5 s clears both. Pending 5 s with requested 8 s
            // means a newer request came in, so the holder seeks to 8 s.
            if (pendingPosition == requestedPosition) {
                MultiTypeHolder.clearRequestedSeek(holder)
            } else {
                holder.seekTo(MultiTypeHolder.requestedSeekPosition(holder))
            }
        } else if (MultiTypeHolder.tcpRetrySeekPosition(holder) != -9223372036854775807L) {
            // With no pending seek, a recorded TCP-retry position that differs from the fixed
            // value is sought once and then cleared, so the next update does not repeat it.
            holder.seekTo(MultiTypeHolder.tcpRetrySeekPosition(holder))
            MultiTypeHolder.clearTcpRetrySeek(holder)
        }
    }

    override fun onRetry(
        loadable: RtpLoadable,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
    ) {
        val holder = value as MultiTypeHolder
        // While sources are counted, a retry only cancels the input whose loadable is this exact
        // object, compared by identity. Otherwise the whole session is switched to TCP.
        if (holder.sourcesCount() != 0L) {
            val inputs = holder.list
            var i = 0
            while (i < inputs.size) {
                val input = inputs[i] as RequestInput
                if (input.loadInfo.loadable === loadable) {
                    input.cancelLoad()
                    return
                }
                i++
            }
            return
        }
        // The switch happens at most once, because switched is set at the end whether or not a
        // fallback factory was found.
        if (!holder.switched) {
            holder.client.retryWithTcp()
            val fallbackFactory = holder.channelFactory.createFallbackFactory()
            if (fallbackFactory == null) {
                // Without a fallback factory the failure is recorded in fatal, but switched still
                // becomes true, so the switch is never tried again.
                holder.fatal = PlaybackFailure("No fallback data channel factory for TCP retry")
            } else {
                val inputs = holder.list
                val retryInputs = ArrayList<RequestInput>(inputs.size)
                val selected = holder.selectedLoadInfos
                val retrySelected = ArrayList<RtpLoadInfo>(selected.size)
                // Live inputs are rebuilt on the fallback factory at the same index and start
                // loading at once. Canceled inputs are carried over as they are, and the selection
                // is remapped to the new load infos.
                for (i in 0 until inputs.size) {
                    val input = inputs[i] as RequestInput
                    if (!input.canceled) {
                        val loadInfo = input.loadInfo
                        val retryInput = RequestInput(holder, loadInfo.track, i, fallbackFactory)
                        retryInputs.add(retryInput)
                        retryInput.startLoading()
                        if (selected.contains(loadInfo)) {
                            retrySelected.add(retryInput.loadInfo)
                        }
                    } else {
                        retryInputs.add(input)
                    }
                }
                // The old inputs are snapshotted before list is replaced. cancelLoad then runs on
                // each of them, so none of the old loads keeps going once the replacements exist.
                val previousInputs = FrozenList.copyOf(inputs)
                inputs.clear()
                inputs.addAll(retryInputs)
                selected.clear()
                selected.addAll(retrySelected)
                for (i in 0 until previousInputs.size) {
                    (previousInputs[i] as RequestInput).cancelLoad()
                }
            }
            holder.switched = true
        }
    }

    override fun onLoadCompleted(
        loadable: RtpLoadable,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        released: Boolean,
    ) {
    }

    override fun onLoadError(
        loadable: RtpLoadable,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        error: IOException,
        errorCount: Int,
    ): LoadErrorAction {
        // Before the holder is ready, the error is only stored. After that, a BindException cause
        // may be retried, and any other error becomes fatal, carrying the track URI.
        val holder = value as MultiTypeHolder
        if (!holder.ready) {
            holder.error = error
        } else if (error.cause is BindException) {
            // retries is shared across all loads. The values 0, 1 and 2 return RETRY and leave it
            // at 1, 2 and 3; the fourth bind failure sees 3, which is not below 3, and falls
            // through to DONT_RETRY.
            if (holder.retries++ < 3) return LoadRunner.RETRY
        } else {
            holder.fatal = PlaybackFailure(loadable.track.uri.toString(), error)
        }
        return LoadRunner.DONT_RETRY
    }

    @Throws(IOException::class)
    fun parseId3Metadata(
        input: SourceReader,
        filter: FrameFilter?,
    ): TagMetadata? {
        // value must be a buffer of at least 10 bytes; kind 27 gets exactly that. The loop peeks
        // tags one after another, decodes only the first one and skips the rest, and stops at end
        // of input or at a header that is not a tag.
        val buffer = value as ParseBuffer
        var metadata: TagMetadata? = null
        var peekedLength = 0
        while (true) {
            try {
                input.peekFully(buffer.data, 0, 10, false)
            } catch (e: EOFException) {
                break
            }
            buffer.setPosition(0)
            // 4801587 is the "ID3" tag header
            if (buffer.readUnsignedInt24() != 4801587) {
                break
            }
            // Skips the two version bytes and the flags byte, so the next read is the four-byte
            // synchsafe size.
            buffer.skipBytes(3)
            val frameLength = buffer.readSyncSafeInt()
            // Example: a size field of 1000 gives a tagLength of 1010, because the 10 header bytes
            // are not counted in the size.
            val tagLength = frameLength + 10
            if (metadata == null) {
                val tagData = ByteArray(tagLength)
                // The 10 header bytes already peeked are copied to the front, so the decoder gets
                // a whole tag of tagLength bytes.
                System.arraycopy(buffer.data, 0, tagData, 0, 10)
                input.peekFully(tagData, 10, frameLength, false)
                metadata = TagDecoder(filter).decode(tagData, tagLength)
            } else {
                input.advancePeek(frameLength, false)
            }
            peekedLength += tagLength
        }
        // The peek is rewound and then advanced over every tag seen, so the caller's next peek
        // starts just after the last tag.
        input.peekPosition = 0
        input.advancePeek(peekedLength, false)
        return metadata
    }

    /**
     * The error is always logged. It is posted to the dispatcher's handler only when that handler
     * is not null; otherwise the log is all that happens.
     */
    fun onAudioSinkError(cause: Exception) {
        MediaUtils.logError("MediaCodecAudioRenderer", "Audio sink error", cause)
        val dispatcher = (value as AudioCodecRenderer).eventDispatcher
        val handler = dispatcher.o as Handler?
        if (handler != null) {
            handler.post(AudioEventRunnable(dispatcher, cause, 1))
        }
    }

    override fun onNavigate(navItem: View): Boolean {
        // The target page is one past navItem's current item. The method returns true whether or
        // not the pager moved.
        val next = (navItem as ViewPager2).currentItem + 1
        val viewPager = (value as PagerBinding).pager as ViewPager2
        if (viewPager.O) {
            viewPager.d(next, true)
        }
        return true
    }

    /**
     * The keyboard is hidden through the view's window token; a null value does nothing.
     */
    fun hideKeyboard() {
        val view = value as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * A text editor, or a view in edit mode, takes focus itself. Otherwise the view already
     * focused in its hierarchy is used, and failing that the content root.
     */
    fun showKeyboard() {
        val target = value as View? ?: return
        var view: View?
        if (!target.isInEditMode && !target.onCheckIsTextEditor()) {
            view = target.rootView.findFocus()
        } else {
            target.requestFocus()
            view = target
        }
        if (view == null) {
            view = target.rootView.findViewById(android.R.id.content)
        }
        // The task is posted only when the chosen view has window focus, so nothing happens while
        // the window is unfocused.
        if (view != null && view.hasWindowFocus()) {
            view.post(ViewTask(view, 8))
        }
    }

    /**
     * Nodes that report balanced are pushed onto the value stack, merged by the length bins in
     * minLengthByDepth. Any other node must be a RopeSequence, and its left and right halves are
     * balanced in order.
     */
    fun balance(node: ByteSequence) {
        if (node.isBalanced()) {
            val size = node.size()
            val minLengthByDepth = RopeSequence.minLengthByDepth
            // On a miss, binarySearch returns minus the insertion point minus one, so depth
            // becomes the index of the largest entry not above size. Example: if the table held 1,
            // 2, 3, 5, 8, a size of 4 gives insertion point 3, depth 2 and binEnd 5.
            var depth = Arrays.binarySearch(minLengthByDepth, size)
            if (depth < 0) {
                val insertionPoint = -(depth + 1)
                depth = insertionPoint - 1
            }
            val binEnd = minLengthByDepth[depth + 1]
            @Suppress("UNCHECKED_CAST")
            val stack = value as Stack<ByteSequence>
            // Merging starts only when the top of the stack is shorter than the node's bin end;
            // otherwise the node is pushed as it is.
            if (!stack.isEmpty() && stack.peek().size() < binEnd) {
                val binStart = minLengthByDepth[depth]
                var newTree: ByteSequence = stack.pop()
                // Entries shorter than binStart are popped and joined on the left, so earlier
                // pieces stay in front of later ones.
                while (!stack.isEmpty() && stack.peek().size() < binStart) {
                    val left = stack.pop()
                    newTree = RopeSequence(left, newTree)
                }
                var rope = RopeSequence(newTree, node)
                // The growing rope keeps absorbing stack entries that are shorter than the next
                // bin start for its own length, then it is pushed.
                while (!stack.isEmpty()) {
                    val table = RopeSequence.minLengthByDepth
                    var ropeDepth = Arrays.binarySearch(table, rope.totalLength)
                    if (ropeDepth < 0) {
                        val insertionPoint = -(ropeDepth + 1)
                        ropeDepth = insertionPoint - 1
                    }
                    val nextBinStart = table[ropeDepth + 1]
                    if (stack.peek().size() >= nextBinStart) {
                        break
                    }
                    val left = stack.pop()
                    rope = RopeSequence(left, rope)
                }
                stack.push(rope)
                return
            }
            stack.push(node)
        } else {
            if (node !is RopeSequence) {
                val className = node.javaClass.toString()
                val capacity = className.length + 49
                val message = kotlin.collections.unsigned.a_2.i(
                    StringBuilder(capacity),
                    "Has a new type of ByteString been created? Found ",
                    className,
                )
                // A node that is neither balanced nor a RopeSequence stops balancing with its
                // class name in the message.
                throw IllegalArgumentException(message)
            }
            balance(node.left)
            balance(node.right)
        }
    }

    fun getViewModel(modelClass: ClassRef): g0_2 {
        // Local and anonymous classes have no qualified name, so they are rejected before any key
        // is built.
        val qualifiedName = modelClass.qualifiedName()
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key is a fixed prefix plus the qualified name, so a given class always maps to the
        // same key.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName
        return (value as ViewModelResolver).resolve(modelClass, key)
    }

    fun getFileDir(): File {
        val provider = value as CacheProvider
        val file = File((provider.context as Context).cacheDir, "lottie_network_cache")
        // A plain file holding the directory's name is deleted first so that mkdirs can create the
        // directory; each call recreates it if it is missing.
        if (file.isFile) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    @Throws(IOException::class)
    fun writeTempCacheFile(
        cacheKey: String,
        stream: InputStream,
        extension: ActionRunnable
    ): File {
        // Passing true adds ".temp" to the extension part of the name, so this write goes to a
        // temporary cache name.
        val fileName = cacheFileName(cacheKey, extension, true)
        val file = File(getFileDir(), fileName)
        // The input is closed in the outer finally even if opening the output fails. The copy runs
        // in 1024-byte chunks until read returns -1, then flushes.
        try {
            val output: OutputStream = FileOutputStream(file)
            try {
                val buffer = ByteArray(1024)
                while (true) {
                    val length = stream.read(buffer)
                    if (length == -1) {
                        break
                    }
                    output.write(buffer, 0, length)
                }
                output.flush()
            } finally {
                output.close()
            }
        } finally {
            stream.close()
        }
        return file
    }

    fun postResponse(request: QueuedRequest, response: NetworkResult?, runnable: Wx?) {
        // delivered is set under the request's lock before the delivery is posted, so the flag is
        // already true when the delivery runs on the executor.
        synchronized(request.lock) {
            request.delivered = true
        }
        request.addMarker("post-response")
        (value as HandlerExecutor).execute(DeliveryRunnable(request, response, runnable, 2))
    }

    override fun applyDisplay(callback: MultiCallback) {
        // value must be a WindowManager; its default display is handed to the callback.
        callback.updateRefreshRate((value as WindowManager).defaultDisplay)
    }

    /**
     * The uploader's dependencies are read from the component holder and passed in this order:
     * event, uptime, store and upload clocks, then the event store, scheduler and guard.
     */
    override fun createState(): Any {
        val holder = value as ComponentHolder
        val eventClock = holder.eventClock as TimeSource
        val eventStore = holder.eventStore as EventStore
        val scheduler = holder.scheduler as WorkScheduler
        val uptimeClock = holder.uptimeClock as TimeSource
        val storeClock = holder.storeClock as TimeSource
        val uploadClock = holder.uploadClock as TimeSource
        val guard = holder.guard as SyncGuard
        return TransportUploader(eventClock, uptimeClock, storeClock, uploadClock, eventStore, scheduler, guard)
    }

    @Throws(ParseFailure::class)
    override fun parseXml(objectUrl: Uri, stream: SourceInputStream): StreamManifest {
        try {
            // A fresh pull parser is made for each stream. The null encoding leaves encoding
            // detection to the parser, and XML errors surface as a malformed ParseFailure.
            val pullParser = (value as XmlPullParserFactory).newPullParser()
            pullParser.setInput(stream, null)
            return ManifestReader(objectUrl.toString()).read(pullParser) as StreamManifest
        } catch (e: XmlPullParserException) {
            throw ParseFailure.malformed(null, e)
        }
    }

    fun getNetworkCacheDir(): Map<*, *> {
        // The keys are copied into a new HashMap while the store is locked, so the returned
        // read-only map does not change with later writes.
        val keyStore = (value as AtomicMarkableReference<*>).reference as KeyStore
        return synchronized(keyStore) {
            Collections.unmodifiableMap(HashMap(keyStore.keys))
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsData): WindowInsetsData {
        // Only kind 13 treats value as a sheet dialog; every other kind treats it as a navigation
        // layout.
        return when (kind) {
            SHEET_INSETS -> {
                val dialog = value as SheetDialog
                val previousCallback = dialog.edgeCallback
                if (previousCallback != null) {
                    dialog.behavior.t0.remove(previousCallback)
                }
                // A new EdgeInsetsCallback is built for each inset pass and attached to the
                // dialog's window. The previous callback is taken off first, and the contains
                // check adds the new one only once.
                val edgeCallback = EdgeInsetsCallback(dialog.sheetView, insets)
                dialog.edgeCallback = edgeCallback
                edgeCallback.attachWindow(dialog.window)
                val behavior = dialog.behavior
                val addedCallback = dialog.edgeCallback
                val callbacks = behavior.t0
                if (!callbacks.contains(addedCallback)) {
                    callbacks.add(addedCallback)
                }
                insets
            }
            else -> {
                val layout = value as InsetsFrameLayout
                // insetRect is created on first use and then overwritten on every pass.
                if (layout.insetRect == null) {
                    layout.insetRect = Rect()
                }
                layout.insetRect.set(insets.left(), insets.top(), insets.right(), insets.bottom())
                val presenter = (layout as NavigationView).z
                val top = insets.top()
                // The menu's top padding changes only when the top inset changes. Example: a top
                // inset of 48 gives a padding of 48 with an empty header that is behind the status
                // bar, and 0 once the header has a child.
                if (presenter.topInset != top) {
                    presenter.topInset = top
                    val topPadding =
                        if (presenter.header.childCount > 0 || !presenter.behindStatusBar) 0 else presenter.topInset
                    val menuView = presenter.menuView
                    menuView.setPadding(0, topPadding, 0, menuView.paddingBottom)
                }
                val menuView = presenter.menuView
                // The bottom padding follows the bottom inset on every pass.
                menuView.setPadding(0, menuView.paddingTop, 0, insets.bottom())
                ViewInsets.dispatch(presenter.header, insets)
                val impl = insets.impl
                // Drawing is skipped when the system insets are none or when there is no inset
                // foreground.
                layout.setWillNotDraw(impl.systemInsets() == EdgeInsets.NONE || layout.insetForeground == null)
                layout.postInvalidateOnAnimation()
                // This branch returns the result of consume, while the sheet branch returns the
                // insets unchanged.
                impl.consume()
            }
        }
    }

    override fun getVersion(): Int {
        return 1
    }

    override fun createSession(factory: MultiLoaderFactory?): DataLoader {
        // Each session is a new UriFetchLoader over this holder; the factory argument is not read.
        return UriFetchLoader(this)
    }

    override fun onMetadata(metadata: SeekMapping?) {}

    fun setError(message: String, cause: IOException?) {
        // A null cause gives an error with the message alone.
        val error = if (cause == null) IOException(message) else IOException(message, cause)
        (value as MultiTypeHolder).error = error
    }

    companion object {
        private const val SHEET_INSETS = 13
        private const val ID3_BUFFER = 27
        private const val ROPE_STACK = 9
        private const val CONTEXT_SOURCE = 3

        private fun createInitialValue(kind: Int): Any? {
            // Example: kind 9 gets an empty Stack, 12 a parser factory, 14 null, 20 a
            // CopyOnWriteArrayList, 27 a 10-byte buffer, and any other kind a LoaderCache of 500.
            return when (kind) {
                ROPE_STACK -> Stack<Any>()
                12 -> try {
                    XmlPullParserFactory.newInstance()
                } catch (e: XmlPullParserException) {
                    // If the parser factory cannot be made, the failure is rethrown unchecked, so
                    // constructing kind 12 fails.
                    throw RuntimeException("Couldn't create XmlPullParserFactory instance", e)
                }
                14 -> null
                20 -> CopyOnWriteArrayList<Any>()
                ID3_BUFFER -> ParseBuffer(10)
                else -> LoaderCache(500L)
            }
        }

        @JvmStatic
        fun cacheFileName(url: String, cacheKey: ActionRunnable, temporary: Boolean): String {
            // The extension part comes from cacheKey.target; the key part is built from url.
            var file = cacheKey.target
            if (temporary) {
                file = Concat.concat(".temp", file)
            }
            // Make this ^[\w]+$ so it's safe for urls, file systems, and globbing.
            var safeKey = url.replace(Regex("\\W+"), "")
            // File name length must be < 256
            val maxLength: Int = 242 - file.length
            // Example: with a 10-character extension part, maxLength is 232. A 300-character
            // stripped key is replaced by 32 hex characters, while a key of 232 characters or
            // fewer is kept as it is.
            if (safeKey.length > maxLength) {
                val messageDigest: MessageDigest
                try {
                    messageDigest = MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    // This shouldn't happen, but fall back to a truncated string.
                    safeKey = safeKey.substring(0, maxLength)
                    return Concat.concatThree("lottie_cache_", safeKey, file)
                }
                val digest = messageDigest.digest(safeKey.toByteArray(Charset.defaultCharset()))
                val sb = StringBuilder()
                for (b in digest) {
                    // A negative byte is formatted as its unsigned value, so each of the 16 digest
                    // bytes gives exactly two hex digits.
                    sb.append(String.format("%02x", b))
                }
                safeKey = sb.toString()
            }
            return Concat.concatThree("lottie_cache_", safeKey, file)
        }
    }

}
