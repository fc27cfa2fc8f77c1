/*
 * Implements many small callback, loader, encoder and delegate roles in one class. The integer
 * kind, set by the constructor, decides what the single target field holds and which branch of the
 * shared callbacks runs. Most methods cast target to the type their role needs, such as a
 * LockedTask owner, a map of error collectors, a WorkDatabase, an ArrayPool, a ContentInfo, a
 * CoordinatorLayout or a weak reference to a video creative, so a call only works on an instance
 * built with that target type. The reflection helpers at the end reach appcompat and
 * coordinatorlayout internals, and the companion builds accessibility item info and parses stored
 * variables from JSON.
 */
package app.util

import adlog.AdLog

import android.content.ClipData
import android.content.res.AssetManager
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.accessibility.AccessibilityNodeInfo

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.work.impl.WorkDatabase

import builders.MapBuilder

import collectors.EntryCollector

import colors.ColorParser

import com.renritec.wallpapers.data.models.Wallpaper
import com.renritec.wallpapers.data.response.CategoryResponse
import com.renritec.wallpapers.data.response.WallpaperResponse
import com.renritec.wallpapers.main.CollectionActivity
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.StreamAssetPathFetcher
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader

import combiners.ArrayFunction

import components.ComponentRoot

import divmodel.DivPayload

import encoding.CacheKeyUpdater
import encoding.EncodeOptions
import encoding.Encoder

import entries.JsonEntry

import errorcollection.ErrorCollector
import errorcollection.MraidResizer

import initializers.ComponentInitializer

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.ref.WeakReference
import java.net.MalformedURLException
import java.net.URL
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Collections
import java.util.Objects

import jobs.LockedTask

import layout.ChildLayoutParams

import lazies.LazyValue

import mappers.Mapper

import menus.MenuCallback
import menus.MenuModel
import menus.PresenterCallback

import modelloaders.AssetLoader
import modelloaders.FetcherFactory
import modelloaders.LoaderFactory
import modelloaders.ModelCache
import modelloaders.ModelLoader
import modelloaders.MultiLoaderFactory

import neterrors.RequestError

import netlisteners.ParsedListener

import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

import pools.ArrayPool

import providers.Provider

import rawjson.RawJson

import requests.RequestCallback

import screens.WallpaperListPage

import storage.RawJsonStorage

import strings.TextBuilders

import tags.DataTag

import textutil.TextJoin

import variables.BooleanVariable
import variables.ColorVariable
import variables.DoubleVariable
import variables.IntegerVariable
import variables.StringVariable
import variables.UrlVariable

import variablestore.StoreError
import variablestore.VariableStore

import viewsupport.ContentInfoHolder
import viewsupport.InsetsListener
import viewsupport.WindowInsetsWrapper

import workdata.LinkNode
import workdata.Preference

import zipping.ZipRequest

class MultiTypeHandler : InsetsListener, ParsedListener, LoaderFactory, FetcherFactory, Encoder, CacheKeyUpdater,
    RequestCallback, ContentInfoHolder, PresenterCallback, MenuCallback, Mapper,
    com.velvovik.adapters.exchange.rendering.mraid.handler.a_2,
    com.velvovik.adapters.exchange.rendering.loading.b_2,
    Provider {
    /**
     * Its type depends on the constructor and kind: a collection created there, a wrapped object
     * passed in, or null for the two-argument flag constructor until something assigns it.
     */
    var target: Any? = null

    /**
     * Marks the task finished and frees the owner's slot only if this task still holds it, so
     * releasing a task that lost the slot leaves the current holder in place. notifyAll wakes any
     * thread waiting on this handler's monitor.
     */
    @Synchronized
    fun release(task: LockedTask) {
        task.finished = true
        val owner = target as LockedTask
        if (owner.activeTask === task) {
            owner.activeTask = null
        }
        (this as java.lang.Object).notifyAll()
    }

    /**
     * Succeeds when the slot is empty or already held by the same task, so re-acquiring is
     * allowed. For example, with task A active, tryAcquire(B) returns false and leaves A in place,
     * while tryAcquire(A) returns true.
     */
    @Synchronized
    fun tryAcquire(task: LockedTask): Boolean {
        val owner = target as LockedTask
        val active = owner.activeTask
        if (active !== task && active != null) {
            return false
        }
        owner.activeTask = task
        (this as java.lang.Object).notifyAll()
        return true
    }

    /**
     * Locks on the map held in target, so lookups and inserts per tag id do not race. The
     * collector for a tag id is created once and reused. Its error list is replaced, not appended,
     * with the payload's parsing errors, or with an empty list when the payload is null, and then
     * its observers are notified.
     */
    fun getOrCreate(payload: DivPayload?, tag: DataTag): ErrorCollector {
        val collector: ErrorCollector
        synchronized(target!!) {
            val collectors = target as LinkedHashMap<String, Any?>
            val id = tag.id
            var existing: Any? = collectors[id]
            if (existing == null) {
                existing = ErrorCollector()
                collectors[id] = existing
            }
            val created = existing as ErrorCollector
            created.errors = payload?.parsingErrors ?: emptyList()
            created.notifyObservers()
            collector = existing
        }
        return collector
    }

    /**
     * Behaves like getOrCreate but never inserts. It returns null for an unknown tag id and then
     * updates and notifies nothing.
     */
    fun getExisting(payload: DivPayload?, tag: DataTag): ErrorCollector? {
        var collector: ErrorCollector?
        synchronized(target!!) {
            collector = (target as LinkedHashMap<String, Any?>)[tag.id] as ErrorCollector?
            if (collector != null) {
                collector!!.errors = payload?.parsingErrors ?: emptyList()
                collector!!.notifyObservers()
            }
        }
        return collector
    }

    // Hands out the stored job id and advances it; ids outside 0..maxId restart the sequence.
    fun nextJobId(maxId: Int): Int {
        var id = 0
        // Locks on the class rather than the instance, so every handler that hands out job ids
        // shares one lock.
        synchronized(MultiTypeHandler::class.java) {
            val database = target as WorkDatabase
            database.beginTransaction()
            var current = 0
            try {
                val stored = database.preferenceDao().getLongValue("next_job_scheduler_id")
                current = stored?.toInt() ?: 0
                // Wraps at Int.MAX_VALUE to 0 instead of overflowing. For example, stored 5
                // becomes 6, and a missing value reads as 0 and stores 1.
                val next = if (current == Int.MAX_VALUE) 0 else current + 1
                database.preferenceDao().insertPreference(Preference("next_job_scheduler_id", next.toLong()))
                database.setTransactionSuccessful()
            } finally {
                // endTransaction() runs even when the read or the write throws.
                database.endTransaction()
            }
            // Worked case with maxId 10: a stored value of 5 returns 5, leaving 6 stored. A stored
            // value of 12 returns 0 and overwrites the stored value with 1, so the next call
            // returns 1. This reset write happens outside the transaction above.
            if (current >= 0 && current <= maxId) {
                id = current
            } else {
                (target as WorkDatabase).preferenceDao().insertPreference(Preference("next_job_scheduler_id", 1L))
            }
        }
        return id
    }

    /**
     * Copies the input stream into the file through a 64 KiB byte array borrowed from the pool in
     * target. An IOException is logged at debug level and yields false. Any other throwable closes
     * the output, returns the buffer and is rethrown.
     */
    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val stream = data as InputStream
        val bufferType = ByteArray::class.java
        val pool = target as ArrayPool
        val buffer = pool.get(65536, bufferType)
        var success = false
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)

            // Read/write
            while (true) {
                val read = stream.read(buffer)
                if (read != -1) {
                    output.write(buffer, 0, read)
                } else {
                    break
                }
            }

            output.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } catch (throwable: Throwable) {
            // The buffer must go back to the pool on this path too, because the code after the try
            // block never runs once the throwable is rethrown.
            if (output != null) {
                try {
                    output.close()
                } catch (ignored: IOException) {
                }
            }
            pool.put(buffer) // release

            throw throwable
        }

        // Reached after success and after an IOException. A failure to close here is ignored and
        // does not change the result.
        if (output != null) {
            try {
                output.close()
            } catch (ignored: IOException) {
            }
        }
        pool.put(buffer) // release

        return success
    }

    /**
     * Saves one variable as a JSON entry keyed by "stored_value_" plus what D() returns, writes it
     * through the component's RawJsonStorage, and returns true only when the write reports no
     * errors. Any other variable type throws NoWhenBranchMatchedException before anything is
     * stored.
     */
    fun putStoredValue(variable: com.bumptech.glide.d_2, lifetimeSeconds: Long, errorCollector: ErrorCollector): Boolean {
        val key = "stored_value_" + variable.D()
        val value: Any?

        value = if (variable is StringVariable || variable is IntegerVariable || variable is BooleanVariable || variable is DoubleVariable) {
            variable.H()
        } else if (variable is UrlVariable || variable is ColorVariable) {
            // Url and color values are stored as their string form, while the other four types
            // keep the value H() returns.
            variable.H().toString()
        } else {
            throw NoWhenBranchMatchedException()
        }

        val json = JSONObject().apply {

            // Absolute expiry in milliseconds. For example, a 60 s lifetime at a current time of
            // 1,000,000 ms gives 1,060,000.
            put("expiration_time", lifetimeSeconds * 1000 + System.currentTimeMillis())

            put("type", when (variable) {
                is StringVariable -> "string"
                is IntegerVariable -> "integer"
                is BooleanVariable -> "boolean"
                is DoubleVariable -> "number"
                is ColorVariable -> "color"
                is UrlVariable -> "url"
                else -> throw NoWhenBranchMatchedException()
            })

            put("value", value)

        }

        val newEntries = listOf(JsonEntry(key, json))
        val store = (target as LazyValue).value as VariableStore
        // The in-memory entries map is updated before the storage write, so a failed write still
        // leaves the new entry in the store.
        for (entry in newEntries) {
            store.entries.put(entry.id, entry)
        }
        val component = store.owner.component as com.yandex.div.core.dagger.b_2
        val entryCollector = EntryCollector(17, component, newEntries)
        val collected = ArrayList<RawJson>()
        entryCollector.invoke(collected)
        val result = (component.c as RawJsonStorage).write(1, *collected.toTypedArray())
        val errors = ArrayList<StoreError>()
        // Each storage error is converted and passed to the caller's collector, which makes the
        // result false.
        errors.addAll(VariableStore.toStoreErrors(result.errors))
        for (error in errors) {
            errorCollector.logError(error)
        }

        return errors.isEmpty()
    }

    override fun toString(): String {
        // Only kind 13, built from a ContentInfo, prints the wrapped object; every other kind uses
        // the default text.
        return when (kind) {
            13 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"

            else -> super.toString()
        }
    }

    /**
     * Logs the category response under the "AFN" tag and then hands it on unchanged to the
     * RequestCallback held in target.
     */
    override fun onResponseSuccess(response: Any) {
        val categories = response as CategoryResponse

        Log.i("AFN", "------------------------")
        Log.i("AFN", "---------SUCCESS--------")
        Log.i("AFN", "------------------------")
        Log.i("AFN", "---------" + categories + "-------")


        (target as RequestCallback).onSuccess(categories)
    }

    override fun onSuccess(response: Any) {
        // Kind 11 updates a WallpaperListPage, and any other kind updates a CollectionActivity.
        // Both append the new page to the adapter's current items, so a list of 20 plus a response
        // of 10 gives 30.
        when(kind) {
            11 -> {
                val wallpapers = response as WallpaperResponse
                val page = target as WallpaperListPage

                page.response = wallpapers

                val data: List<Wallpaper> = wallpapers.data

                val list = ArrayList<Wallpaper>()

                list.addAll(page.wallpaperAdapter.currentList)
                list.addAll(data)

                // The loading flag is cleared before the list is updated, while the activity
                // branch below submits first and clears its flag afterwards.
                page.loading = false

                WallpaperListPage.updateList(page, list)
            }

            else -> {
                val wallpapers = response as WallpaperResponse
                val activity = target as CollectionActivity

                activity.wallpaperResponse = wallpapers

                val data: List<Wallpaper> = wallpapers.data

                val list = ArrayList<Wallpaper>()

                list.addAll(activity.wallpaperAdapter.currentList)
                list.addAll(data)

                activity.wallpaperAdapter.submitList(list)

                activity.loadPending = false
            }
        }
    }

    /**
     * Only kind 6 logs the failure and forwards the error to the RequestCallback in target. Kind
     * 11 and every other kind drop it silently.
     */
    override fun onError(error: RequestError) {
        when(kind) {
            6 -> {
                // No response when the request never got an answer.
                val response: Response? = error.response

                Log.i("AFN", "------------------------")
                Log.i("AFN", "----------ERROR---------")
                Log.i("AFN", "------------------------")
                Log.i("AFN", "---------" + response + "-------")

                (target as RequestCallback).onError(error)
            }

            11 -> {
            }

            else -> {
            }
        }
    }

    override fun apply(o: Any?): Any? {
        // Passes the single argument to the zip request's zipper as a one-element array.
        return ((target as ZipRequest).zipper as ArrayFunction).apply(arrayOf(o))
    }

    // Moves the value to the head of the linked list, unlinking an earlier node that holds it.
    fun moveToFront(value: Any?) {
        // Example: for the list A→B→C, moveToFront(B) unlinks B and gives B→A→C. A value not in
        // the list is only prepended. Matching uses equals, and only the first match is removed.
        var current = target as LinkNode?
        var previous: LinkNode? = null
        while (current != null) {
            if (current.value != value) {
                val next = current.next as LinkNode?
                previous = current
                current = next
                continue
            }
            if (previous == null) {
                target = current.next as LinkNode?
            } else {
                previous.next = current.next as LinkNode?
            }
            break
        }
        target = LinkNode(value, target as LinkNode?)
    }

    /**
     * Set once by every constructor. It selects the branch in toString, onSuccess, onError and
     * build, and in the main constructor it also selects the collection created for target.
     */
    val kind: Int

    /**
     * The creative is held weakly. If it has been collected, the message is only logged, otherwise
     * it goes to creative.f.e wrapped in an exception prefixed with "Preloading failed: ".
     */
    override fun b(message: String) {
        val creative: com.velvovik.adapters.exchange.rendering.models.a_2? =
            (target as WeakReference<*>).get() as com.velvovik.adapters.exchange.rendering.video.i?
        if (creative == null) {
            AdLog.log(5, "g", "VideoCreative is null")
            return
        }
        creative.f.e(
            com.velvovik.adapters.exchange.api.exceptions.a_2(
                "SDK internal error",
                TextJoin.join("Preloading failed: ", message)
            )
        )
    }

    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        // Calls the private checkCloseActionMenu of the appcompat delegate held in target. The
        // allMenusAreClosing flag is not passed on.
        hiddenMethod(DELEGATE, "checkCloseActionMenu", MenuModel::class.java).invoke(target, menu)
    }

    override fun d(preloadedPath: String) {
        val creative = (target as WeakReference<*>).get() as com.velvovik.adapters.exchange.rendering.video.i?
        if (creative == null) {
            AdLog.log(5, "g", "VideoCreative is null")
            return
        }
        // The path is stored in both fields before w() runs. If w() throws, the error goes to f.e
        // and the assignment to i_3 and the call to f.a() are skipped.
        creative.n = preloadedPath
        creative.k.m = preloadedPath
        try {
            creative.w()
        } catch (e: com.velvovik.adapters.exchange.api.exceptions.a_2) {
            creative.f.e(e)
            return
        }
        creative.i_3 = creative.l
        creative.f.a()
    }

    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        // Reads the delegate's private window callback. When it is null nothing is notified, yet
        // the method still reports the submenu as handled.
        val callback = hiddenMethod(DELEGATE, "getWindowCallback").invoke(target) as Window.Callback?
        callback?.onMenuOpened(108, menu)
        return true
    }

    /**
     * These getters serve only the kind 13 instance, whose target is the wrapped ContentInfo.
     */
    override fun getWrapped(): ContentInfo {
        return target as ContentInfo
    }

    override fun getSource(): Int {
        return (target as ContentInfo).source
    }

    override fun getClip(): ClipData {
        return (target as ContentInfo).clip
    }

    override fun onMenuModeChange(menu: MenuModel) {
        (hiddenField(ActionMenuView::class.java, "mMenuBuilderCallback").get(target) as MenuCallback?)?.onMenuModeChange(menu)
    }

    override fun buildFetcher(manager: AssetManager, path: String): DataFetcher<InputStream> {
        // AssetLoader instances built by this class pass this handler as their fetcher factory, so
        // asset requests end up here.
        return StreamAssetPathFetcher(manager, path)
    }

    override fun getFlags(): Int {
        return (target as ContentInfo).flags
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        // Reads the ActionMenuView's private item click listener and reports false when none is
        // set.
        val listener = hiddenField(ActionMenuView::class.java, "mOnMenuItemClickListener").get(target)
            as ActionMenuView.OnMenuItemClickListener?
        var handled = false
        if (listener != null) {
            // A Toolbar's listener offers the item to its menu providers first, then to its own
            // listener, which an action bar (ToolbarActionBarParts) passes to its window callback.
            val consumed: Boolean = listener.onMenuItemClick(item)
            if (consumed) {
                handled = true
            }
        }
        return handled
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        var result = insets
        val layout = target as CoordinatorLayout
        val lastInsets = hiddenField(CoordinatorLayout::class.java, "mLastInsets")
        // All work is skipped when the insets equal the ones stored last time, and in that case
        // the insets are returned unchanged.
        if (!Objects.equals(lastInsets.get(layout), result)) {
            lastInsets.set(layout, result)
            // The status bar background is drawn only when the top inset is positive. For example,
            // a top inset of 63 turns drawing on, while 0 on a layout with no background lets the
            // view skip drawing.
            val drawBackground = result.systemWindowInsetTop > 0
            hiddenField(CoordinatorLayout::class.java, "mDrawStatusBarBackground").setBoolean(layout, drawBackground)
            layout.setWillNotDraw(!drawBackground && layout.background == null)
            if (!result.isConsumed) {
                val childCount: Int = layout.childCount
                var index = 0
                // Offers the insets in child order to each child that fits system windows and has
                // a behavior, stopping at the first behavior that consumes them. The returned
                // value is the last result.
                while (index < childCount) {
                    val child: View = layout.getChildAt(index)
                    if (child.fitsSystemWindows) {
                        val behavior = (child.layoutParams as ChildLayoutParams).behavior
                        if (behavior != null) {
                            result = behavior.onApplyWindowInsets(layout, child, result)
                            if (result.isConsumed) {
                                break
                            }
                        }
                    }
                    index++
                }
            }
            layout.requestLayout()
        }
        return result
    }

    // Kind 8 holds the url cache of Glide's http loader; the other kinds an AssetManager.
    @Suppress("UNCHECKED_CAST")
    override fun build(factory: MultiLoaderFactory): ModelLoader {
        if (kind == 8) return HttpGlideUrlLoader(target as ModelCache) as ModelLoader
        return AssetLoader(target as AssetManager, this) as ModelLoader
    }

    /**
     * Empty, so releasing this loader factory frees nothing.
     */
    override fun teardown() {
    }

    override fun a(s: String) {
        val resizer = target as MraidResizer
        var width = 0
        var height = 0
        var offsetX = 0
        var offsetY = 0
        var allowOffscreen = true
        try {
            // A missing key falls back to 0, or to true for allowOffscreen. Invalid JSON is only
            // logged, and the resize still goes ahead with all of these defaults.
            val json = JSONObject(s)
            width = json.optInt("width", 0)
            height = json.optInt("height", 0)
            offsetX = json.optInt("offsetX", 0)
            offsetY = json.optInt("offsetY", 0)
            allowOffscreen = json.optBoolean("allowOffscreen", true)
        } catch (e: JSONException) {
            AdLog.error(
                "Resize",
                "Failed to get resize values from JSON for MRAID: " + Log.getStackTraceString(e)
            )
        }
        AdLog.log(
            3,
            "Resize",
            TextBuilders.build(
                offsetX,
                offsetY,
                "resize: x, y, width, height: ",
                " ",
                " "
            ).append(width).append(" ").append(height).toString()
        )
        // The resize state is copied from the MRAID web view before the resize task is built and
        // posted through the web view's post.
        resizer.resizeState =
            (resizer.mraidWebView as com.velvovik.adapters.exchange.rendering.views.webview.mraid.d_2).i_3
        val resizeTask = com.velvovik.adapters.exchange.rendering.mraid.methods.c_2(
            resizer,
            width,
            height,
            offsetX,
            offsetY,
            allowOffscreen
        )
        (resizer.webView as com.velvovik.adapters.exchange.rendering.views.webview.h_2).post(resizeTask)
    }

    override fun a(e: Exception) {
        // Logs the failure with the "executeGetResizeProperties failed: " prefix under the
        // "Resize" tag.
        com.velvovik.adapters.a_2.r(e, StringBuilder("executeGetResizeProperties failed: "), "Resize")
    }

    override fun zza(): Any {
        // Forwards to the wrapped Provider and turns a null result into a NullPointerException.
        return (target as Provider).zza()
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    /**
     * Feeds the key bytes and then the long's 8 bytes into the digest. The one 8-byte buffer from
     * kind 10 is shared, so it is locked and its position reset to 0 before each putLong. For
     * example, 1L adds seven zero bytes and then 01, because ByteBuffer is big-endian by default.
     */
    override fun update(keyBytes: ByteArray, value: Any, digest: MessageDigest) {
        val longValue = value as Long
        digest.update(keyBytes)
        synchronized(target as ByteBuffer) {
            (target as Buffer).position(0)
            digest.update((target as ByteBuffer).putLong(longValue).array())
        }
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 8 gets a model cache of size 500, kind 10 an 8-byte buffer, kind 16 a list, and
        // every other kind a LinkedHashMap, which is the map getOrCreate and getExisting lock on.
        when (kind) {
            8  -> target = ModelCache(500L)
            10 -> target = ByteBuffer.allocate(8)
            16 -> target = ArrayList<Any?>()
            else -> target = LinkedHashMap<Any?, Any?>()
        }
    }

    /**
     * Leaves target null, so callers must assign it before any method that casts it.
     */
    constructor (kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(builder: MapBuilder) {
        kind = 21
        // The builder's values are copied into a new HashMap and wrapped read-only, so later
        // changes to the builder do not show through.
        target = Collections.unmodifiableMap(HashMap(builder.values as HashMap<*, *>))
    }

    constructor(root: ComponentRoot) {
        kind = 29
        // Kotlin's lazy runs the ComponentInitializer only on first access to its value, and by
        // default the first access is synchronized.
        target = lazy(ComponentInitializer(root, 10))
    }

    constructor(info: ContentInfo) {
        this.kind = 13
        target = info
    }

    companion object {
        @JvmStatic
        fun collectionItemInfo(rowIndex: Int, rowSpan: Int, columnIndex: Int, columnSpan: Int, selected: Boolean): MultiTypeHandler {
            return MultiTypeHandler(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(
                    rowIndex,
                    rowSpan,
                    columnIndex,
                    columnSpan,
                    false,
                    selected
                ), 14
            )
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseVariable(type: Int, name: String, json: JSONObject): com.bumptech.glide.d_2 {
            val variable: com.bumptech.glide.d_2
            // The type is the stored value's type ordinal, 0 through 5; a missing or mistyped
            // "value" key throws JSONException.
            when (type) {
                0 -> {
                    val string: String = json.getString("value")
                    variable = StringVariable(name, string)
                }

                1 -> variable = IntegerVariable(name, json.getLong("value"))
                2 -> variable = BooleanVariable(name, json.getBoolean("value"))
                3 -> variable = DoubleVariable(name, json.getDouble("value"))
                4 -> {
                    val string: String = json.getString("value")
                    // Color strings go through ColorParser, so its parsing rules decide which
                    // forms are accepted.
                    variable = ColorVariable(name, ColorParser.parseColor(string))
                }

                5 -> {
                    val string: String = json.getString("value")
                    // Constructing a URL only checks the format. A malformed string becomes an
                    // IllegalArgumentException naming the string, and any type outside the handled
                    // ones throws NoWhenBranchMatchedException.
                    try {
                        URL(string)
                        variable = UrlVariable(name, string)
                    } catch (e: MalformedURLException) {
                        val message = "Invalid url ".plus(string)

                        throw IllegalArgumentException(message)
                    }
                }

                else -> throw NoWhenBranchMatchedException()
            }
            return variable
        }

    }




}

/**
 * Fully qualified name used by hiddenMethod to look up the private delegate methods called in
 * onCloseMenu and onOpenSubMenu. A rename in that library would make the lookup throw at call
 * time.
 */
private const val DELEGATE = "androidx.appcompat.app.AppCompatDelegateImpl"

/** A field that appcompat or coordinatorlayout keeps to itself. */
private fun hiddenField(owner: Class<*>, name: String): java.lang.reflect.Field =
    owner.getDeclaredField(name).apply { isAccessible = true }

/** A method of a class that appcompat keeps to itself. */
private fun hiddenMethod(owner: String, name: String, vararg types: Class<*>): java.lang.reflect.Method =
    Class.forName(owner).getDeclaredMethod(name, *types).apply { isAccessible = true }
