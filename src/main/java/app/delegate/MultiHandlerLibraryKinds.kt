// Out of the build (see README): the members of MultiHandler that are copies of library internals
// (kotlin metadata visitor, an ad view's hide callback, action-bar drawer-toggle delegate and menu callbacks, Gson constructor,
// measurement and telemetry clients, Facebook app-event stats, Guava multimap builder, app-set-id
// fallback, Rx callable single). They reach into private members of those libraries and no caller in
// the app hands a MultiHandler to them; the app's own members stay in MultiHandler.kt.
package app.delegate

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar

import com.belroto.photoeditor.R
import com.belroto.photoeditor.layout.DripLayout
import com.google.android.gms.common.api.internal.i_2
import com.google.android.gms.internal.ads.RC
import com.google.android.gms.internal.ads.pl
import com.google.android.gms.internal.measurement.f1
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

import api.ClientCallback
import api.ParcelPayload
import apierror.ApiFailure
import appset.AppSetIdSource
import banner.AdStateCallback
import collect.CompactEntrySet
import collect.CompactLinkedMap
import collect.EmptyFrozenListMultimap
import collect.EntryChecks
import collect.FrozenList
import collect.FrozenListMultimap
import compat.BackHandlerHost
import compat.DrawerToggleDelegate
import completion.CompletionListener
import consent.FormErrorCallback
import consent.FormFailure
import consent.FormLoadFailureListener
import consent.FormResultListener
import constant.ClassLiteral
import construct.ObjectFactory
import disposable.ActionHandle
import disposable.Handle
import drip.BitmapCallback
import filter.FilterListener
import form.FormSession
import app.colorpicker.HslFragment
import app.colorpicker.RatioFragment
import functions.Actions
import header.ArrayCollector
import header.HeaderKind
import header.HeaderReader
import hooks.GlobalHooks
import kmeta.ArgumentVisitor
import kmeta.ArrayVisitor
import logging.EventLogger
import mapping.FrozenMapBuilder
import measurement.AppEventSender
import measurement.ErrorReporter
import measurement.MeasurementApp
import measurement.MeasurementService
import measurement.ResponseCallback
import menu.MenuCallback
import menu.MenuModel
import menu.PresenterCallback
import names.ClassIdentifier
import names.Identifier
import parcel.ParcelCodec
import ratio.MarginListener
import reflect.ReflectionUtil
import rx.ResultObserver
import shield.CrashGuard
import app.input.TaskRunnable
import telemetry.TelemetryClient
import telemetry.TelemetryService
import toolbarmenu.MenuItemForwarder
import util.Dimensions

import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.Objects
import java.util.concurrent.Callable

import org.wysaid.nativePort.CGENativeLibrary

/**
 * One object serving many unrelated callback interfaces. Each method casts the single target to
 * the type it needs, so an instance may only be used through the methods that match what target
 * holds. The only constructor shown fills target by kind, so any method that casts target to an
 * Activity, constructor, service or similar needs the instance to be built some other way.
 */
class MultiHandler : ClientCallback, BitmapCallback, ObjectFactory, i_2, DrawerToggleDelegate, PresenterCallback,
    FilterListener, MarginListener, CompletionListener, MenuCallback, Continuation<Any?, Any?>, FormResultListener,
    FormLoadFailureListener, ResponseCallback, ErrorReporter, ArgumentVisitor {

    /**
     * Set once in the constructor and shared by every method, each of which reads it under its own
     * cast.
     */
    private val target: Any?

    // the kind selects the backing container
    constructor(i: Int) {
        // For example, kind 14 gives a CompactLinkedMap for addEntry and buildImmutableMap, kind
        // 19 a LinkedHashSet, and any other kind, such as 0, a HashMap as used by the stats
        // methods.
        target = when (i) {
            14 -> CompactLinkedMap.create()
            19 -> LinkedHashSet<Any?>()
            else -> HashMap<Any?, Any?>()
        }
    }

    /**
     * Reads one header entry into target, which must be a HeaderReader. Each key is stored only
     * when its value has the expected type, and other values are dropped silently. For "xs", an
     * empty string is also dropped.
     */
    override fun visitValue(name: Identifier, any: Any?) {
        val key = name.text()
        val notKind = "k" != key
        val reader = target as HeaderReader?
        if (!notKind) {
            if (any is Int) {
                // An id that is missing from byId becomes HeaderKind.UNKNOWN rather than null.
                reader!!.kind = HeaderKind.byId[any] as HeaderKind? ?: HeaderKind.UNKNOWN
            }
        } else if ("mv" == key) {
            if (any is IntArray) {
                // The array reference is kept as given; assignment does not copy it.
                reader!!.metadataVersion = any
            }
        } else if ("xs" == key) {
            if (any is String && any.isNotEmpty()) {
                reader!!.extraString = any
            }
        } else if ("xi" == key) {
            if (any is Int) {
                reader!!.extraInt = any
            }
        } else if ("pn" == key && any is String && any.isNotEmpty()) {
            // the package name is accepted but not stored
        }
    }

    /**
     * Reads the homeAsUpIndicator attribute through the actionBarStyle of the context from
     * getContext, so the action bar's theme wins when there is one. The result is null when the
     * theme sets no such drawable.
     */
    override fun getHomeUpIndicator(): Drawable? {
        val obtainStyledAttributes = getContext()!!.obtainStyledAttributes(null, intArrayOf(android.R.attr.homeAsUpIndicator), android.R.attr.actionBarStyle, 0)
        val drawable = obtainStyledAttributes.getDrawable(0)
        // TypedArray instances are pooled, so this one is handed back once the drawable has been
        // read.
        obtainStyledAttributes.recycle()
        return drawable
    }

    /**
     * Does nothing when the activity has no action bar. A null target fails at the !!.
     */
    override fun setHomeDescription(i: Int) {
        (target as Activity?)!!.actionBar?.setHomeActionContentDescription(i)
    }

    /**
     * Returning null means nested annotation arguments are never visited.
     */
    override fun resolveChild(classId: ClassIdentifier?, name: Identifier?): ArgumentVisitor? {
        return null
    }

    /**
     * Only array arguments named "d1" and "d2" are collected, each by its own collector that is
     * told apart by 0 or 1. Any other array is skipped by returning null.
     */
    override fun getHandler(name: Identifier): ArrayVisitor? {
        val key = name.text()
        if ("d1" == key) {
            return ArrayCollector(
                this,
                0
            )
        }
        if ("d2" == key) {
            return ArrayCollector(
                this,
                1
            )
        }
        return null
    }

    /**
     * Target must be a no-argument Constructor. Each reflective failure is rethrown as a
     * RuntimeException naming the constructor. For an InvocationTargetException, the exception the
     * constructor itself threw is attached as the cause, not the wrapper.
     */
    override fun newInstance(): Any? {
        val constructor = target as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke constructor '" + ReflectionUtil.describeConstructor(constructor) + "' with no args", e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException("Failed to invoke constructor '" + ReflectionUtil.describeConstructor(constructor) + "' with no args", e.cause)
        } catch (e: IllegalAccessException) {
            val recordSupport = ReflectionUtil.recordSupport
            throw RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e)
        }
    }

    /**
     * Only a null or empty name is accepted; any other name throws IllegalStateException. The
     * bundle is then logged as an "_err" event with origin "auto", stamped with the current
     * wall-clock time.
     */
    override fun logError(str: String?, bundle: Bundle?) {
        val empty = TextUtils.isEmpty(str)
        val sender = target as AppEventSender
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        (sender.host as MeasurementApp).clock
        sender.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis())
    }

    /**
     * closeAll is ignored; the host closes the panel of the given menu.
     */
    override fun onMenuChanged(menu: MenuModel?, closeAll: Boolean) {
        (target as BackHandlerHost).closePanel(menu)
    }

    /**
     * Moves each persisted event list into the stats object that getOrCreateStats returns for its
     * key. If CrashGuard blocks the persisted object, or reading its map throws, entries stays
     * null and the method returns without change. Events for a key that gets no stats are dropped.
     * This lock on the instance is shared with getOrCreateStats, getTotalCount and getKeys.
     */
    @Synchronized
    fun flushEvents(persisted: com.facebook.appevents.p?) {
        val blocked = CrashGuard.isBlocked(persisted)
        var entries: Set<Map.Entry<*, *>>? = null
        if (!blocked) {
            try {
                entries = persisted!!.f.entries
            } catch (th: Throwable) {
                CrashGuard.report(persisted, th)
            }
        }
        // The elvis return leaves the method when nothing could be read.
        for ((key, list) in entries ?: return) {
            val state = getOrCreateStats(key as com.facebook.appevents.b_2?)
            if (state != null) {
                for (event in list as List<com.facebook.appevents.e_2>) {
                    state.a(event)
                }
            }
        }
    }

    /**
     * Passes the response straight to the MeasurementService held in target.
     */
    override fun handleResponse(
        str: String?,
        i: Int,
        iOException: IOException?,
        bArr: ByteArray?,
        map: MutableMap<String?, List<String?>?>?
    ) {
        (target as MeasurementService).onResponse(str, i, iOException, bArr, map as Map<String?, List<String?>?>)
    }

    override fun onComplete() {
    }

    /**
     * Tests bit 4 of the action bar's display options. Returns false when the activity has no
     * action bar.
     */
    override fun hasHomeUp(): Boolean {
        val actionBar = (target as Activity?)!!.actionBar
        return actionBar != null && (actionBar.displayOptions and 4) != 0
    }

    /**
     * Reports the menu to the window callback under feature id 108 when a callback exists. Returns
     * true either way.
     */
    override fun openMenu(menu: MenuModel?): Boolean {
        val window = (target as BackHandlerHost).window
        val callback = window.callback
        if (callback != null) {
            callback.onMenuOpened(108, menu)
        }
        return true
    }

    /**
     * Target must be the kind-14 map. Each key's collection is copied into a FrozenList, keys
     * whose lists are empty are left out, and i counts all values kept. For example, {a:[1,2],
     * b:[]} gives one key with a total size of 2. An empty map returns the shared empty instance.
     */
    fun buildImmutableMap(): FrozenListMultimap? {
        val entrySet = (target as CompactLinkedMap).entries
        if (entrySet.isEmpty()) {
            return EmptyFrozenListMultimap.INSTANCE
        }
        val entries = entrySet as CompactEntrySet
        val builder = FrozenMapBuilder(entries.map.size)
        var i = 0
        for (entry in entries as Iterable<Map.Entry<*, *>>) {
            val key = entry.key
            val frozen = FrozenList.copyOf(entry.value as Collection<*>)
            if (!frozen.isEmpty()) {
                builder.put(key, frozen)
                i += frozen.size
            }
        }
        return FrozenListMultimap(builder.build(), i)
    }

    /**
     * Sums the size of each stats object's c collection, locking each stats object in turn.
     * Objects that CrashGuard blocks, or that throw while being read, add 0.
     */
    @Synchronized
    fun getTotalCount(): Int {
        var i = 0
        for (state in (target as HashMap<*, *>).values) {
            synchronized(state as com.facebook.appevents.q_2) {
                if (!CrashGuard.isBlocked(state)) {
                    try {
                        i += state.c.size
                    } catch (th: Throwable) {
                        CrashGuard.report(state, th)
                    }
                }
            }
        }
        return i
    }

    override fun onCallback(name: Identifier?, classId: ClassIdentifier?, entryName: Identifier?) {
    }

    /**
     * Returns the stats for a key, creating and storing one on first use so that later calls reuse
     * it. When the identifiers for the app's context are null, nothing is stored and null is
     * returned. A found entry is written back unchanged.
     */
    @Synchronized
    fun getOrCreateStats(pair: com.facebook.appevents.b_2?): com.facebook.appevents.q_2? {
        var state = (target as HashMap<*, *>)[pair] as com.facebook.appevents.q_2?
        if (state == null) {
            val context = com.facebook.t_2.a()
            val identifiers = com.facebook.internal.f_2.b(context)
            if (identifiers != null) {
                state = com.facebook.appevents.q_2(identifiers, EventLogger.deviceId(context))
            }
        }
        if (state == null) {
            return null
        }
        (target as HashMap<Any?, Any?>)[pair] = state
        return state
    }

    /**
     * Uses the action bar's themed context when there is an action bar, otherwise the activity
     * itself. Target must be a non-null Activity.
     */
    override fun getContext(): Context? {
        val activity = target as Activity?
        val actionBar = activity!!.actionBar
        return if (actionBar == null) activity else actionBar.themedContext
    }

    /**
     * Returns the map's live key set, not a copy. Later changes show through it, and the lock
     * covers only this call, not any iteration that follows.
     */
    @Synchronized
    fun getKeys(): Set<Any?>? {
        return (target as HashMap<Any?, Any?>).keys
    }

    /**
     * Passes the menu on only when the view's S callback is set.
     */
    override fun setMenu(menu: MenuModel?) {
        val callback = (target as ActionMenuView).S
        if (callback != null) {
            callback.setMenu(menu)
        }
    }

    /**
     * Checks the pair with EntryChecks, then appends the value to the key's list, creating an
     * ArrayList the first time a key appears. Duplicates are kept and each key's values stay in
     * insertion order, which buildImmutableMap later copies.
     */
    fun addEntry(obj: String?, obj2: String?) {
        EntryChecks.checkEntry(obj, obj2)
        val map = target as CompactLinkedMap
        var list: MutableCollection<String?>? = map[obj] as MutableCollection<String?>?
        if (list == null) {
            list = ArrayList()
            map.put(obj, list)
        }
        list.add(obj2)
    }

    /**
     * Writes the interface token, then a presence flag of 0 or 1, followed by the payload only
     * when the flag is 1. Sends this as transaction 1 with flags 1. The parcel is recycled in
     * finally even if transact throws, in which case the completion source is never set.
     */
    override fun s(obj: Any?, obj2: Any?) {
        val client = obj as TelemetryClient
        val source = obj2 as TaskCompletionSource<Any?>?
        val service = client.getService() as TelemetryService
        val obtain = Parcel.obtain()
        obtain.writeInterfaceToken(service.q)
        val code = ParcelCodec.code
        val payload = target as ParcelPayload?
        if (payload == null) {
            obtain.writeInt(0)
        } else {
            obtain.writeInt(1)
            payload.writeToParcel(obtain, 0)
        }
        try {
            service.o.transact(1, obtain, null, 1)
        } finally {
            obtain.recycle()
        }
        source!!.setResult(null)
    }

    /**
     * Sets both the indicator and its description together. Nothing happens without an action bar.
     */
    override fun setHomeIndicator(drawable: Drawable?, i: Int) {
        val actionBar = (target as Activity?)!!.actionBar
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(drawable)
            actionBar.setHomeActionContentDescription(i)
        }
    }

    /**
     * Successful and canceled tasks pass through unchanged. For an ApiFailure, codes 43001, 43002,
     * 43003 and 17 retry through the secondary app set ID source, while 43000 and 15 become failed
     * tasks carrying the messages below. Every other failure is returned as it came.
     */
    override fun then(task: Task<Any?>?): Any? {
        if (task!!.isSuccessful || task.isCanceled) {
            return task
        }
        val exception = task.exception
        if (exception is ApiFailure) {
            val statusCode = exception.status.statusCode
            // these status codes fall back to the secondary client
            if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
                return ((target as pl).q as AppSetIdSource).getAppSetIdInfo()
            }
            if (statusCode == 43000) {
                return Tasks.forException<Any?>(Exception("Failed to get app set ID due to an internal error. Please try again later."))
            }
            if (statusCode == 15) {
                return Tasks.forException<Any?>(Exception("The operation to get app set ID timed out. Please try again later."))
            }
        }
        return task
    }

    /**
     * A null observer is rejected with NullPointerException. A NullPointerException from
     * subscribeActual is rethrown as is; any other Throwable goes to f1.t and is rethrown wrapped
     * as the cause of a new NullPointerException.
     */
    fun subscribe(observer: ResultObserver?) {
        Objects.requireNonNull(observer, "observer is null")
        try {
            subscribeActual(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (th: Throwable) {
            f1.t(th)
            val nullPointerException = NullPointerException("subscribeActual failed")
            nullPointerException.initCause(th)
            throw nullPointerException
        }
    }

    /**
     * The handle is given to the observer before the callable runs, so the observer can cancel
     * first. A null result counts as an error. After each step the handle is checked again, so the
     * observer gets at most one of onSuccess or onError. Errors that arrive after release go to
     * GlobalHooks instead.
     */
    fun subscribeActual(observer: ResultObserver?) {
        val handle: Handle = ActionHandle(Actions.NO_OP)
        observer!!.onSubscribe(handle)
        if (handle.isReleased()) {
            return
        }
        var obj: Any? = null
        try {
            val call = (target as Callable<*>).call()
            Objects.requireNonNull(call, "The callable returned a null value")
            obj = call
        } catch (e: Throwable) {
            f1.t(e)
            if (!handle.isReleased()) {
                observer.onError(e)
            } else {
                GlobalHooks.onError(e)
            }
            return
        }
        if (!handle.isReleased()) {
            observer.onSuccess(obj)
        }
    }

    override fun onEvent(name: Identifier?, literal: ClassLiteral?) {
    }

    /**
     * Target must be an ActionMenuView whose a0 is set, else the result is false. The item is
     * consumed when the toolbar's g0.a accepts it; otherwise the toolbar's click listener decides,
     * and the result is false when there is no listener.
     */
    override fun onMenuItemSelected(menu: MenuModel?, menuItem: MenuItem?): Boolean {
        var selected = false
        val clickHandler = (target as ActionMenuView?)!!.a0
        if (clickHandler != null) {
            val toolbar = (clickHandler as MenuItemForwarder).owner as Toolbar
            if (toolbar.g0.a(menuItem)) {
                return true
            }
            val listener = toolbar.i0
            if (listener != null) {
                selected = listener.onMenuItemClick(menuItem)
            }
            return selected
        }
        return false
    }

    /**
     * The view is hidden only while it has a parent. State 0 is reported in every case.
     */
    fun hideView(view: View) {
        if (view.parent != null) {
            view.visibility = View.GONE
        }
        (target as AdStateCallback).notifyState(0)
    }
}
