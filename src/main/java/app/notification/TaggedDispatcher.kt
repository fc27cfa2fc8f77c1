/*
 * Bundles many unrelated callback interfaces into one class. The integer tag, set by whichever
 * constructor is used, decides what the single untyped value field holds, and the methods that
 * branch on tag use it to pick their behavior. Each constructor stores one kind of object in
 * value, such as shared preferences, a RenderScript context, a weak reference, a chain of cached
 * providers or a view helper. Most methods then cast value back to the type they expect, so
 * calling a method on an instance built for another purpose fails with a ClassCastException.
 * Besides the callbacks, the class blurs and mirrors bitmaps, writes stream headers, parses
 * downloaded Lottie animations with optional caching and stores billing prices in shared
 * preferences.
 */
package app.notification

import app.wallpapers.ui.WallpaperCategoryAdapter as CollectionAdapter
import api.ResponseCallback as ApiCallback
import audio.AudioEventTask
import audio.AudioRenderer
import audiosink.AudioEventDispatcher
import audiosink.AudioSinkListener
import auth.ConfigFetchException
import billing.SkuDetailsListener
import instance.InstanceConstructor
import categories.CollectionsScreen
import adlog.AdLog
import common.TaggedFactory
import androidx.core.content.ContextCompat as ContextSupport
import factories.TaggedProvider as ComponentFactory
import creative.FactoryListener
import deps.Dependency
import di.CachingProvider
import di.InstanceProvider
import com.airbnb.lottie.utils.Logger
import display.DisplayCallback
import div.DividerStyle
import div.Orientation
import java.util.Base64
import network.RequestError as NetworkError
import events.CompletionListener
import expressions.ExpressionResolver
import factories.TaggedProvider
import insets.InsetsControllerImpl
import insets.InsetsListener
import insets.WindowInsetsWrapper
import loader.FetcherFactory
import loader.Loader
import loader.LoaderFactory
import loader.LoaderRegistry
import loader.ModelSource
import loader.UriLoader
import media.ContextHelper
import media.TaggedAction
import menu.ActionMenu
import menu.MenuCallback
import networking.RequestListener as ResponseListener
import output.Track
import output.TrackProvider
import io.grpc.Metadata as Headers
import providers.ValueFactory
import runtime.Component
import runtime.ServiceBundle
import runtime.TrackFactory
import text.TextHelper
import tracing.Tracing
import transaction.AdTransactions
import transport.Stream
import transport.StreamState
import util.Logs
import widgets.DividerView
import wrappers.TaggedPair
import app.notification.NotificationParams as TaggedCallback

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.ToolbarActionBarParts
import androidx.appcompat.widget.j1_2
import androidx.appcompat.widget.p_2
import androidx.lifecycle.T_2

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult
import com.airbnb.lottie.network.FileExtension as AnimationFileType
import com.anjlab.android.iab.v3.SkuDetails
import com.bumptech.glide.load.data.StreamLocalUriFetcher
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.gson.Gson
import com.renritec.wallpapers.data.models.Category
import com.renritec.wallpapers.data.models.User
import com.renritec.wallpapers.data.response.CategoryResponse
import com.renritec.wallpapers.data.response.WallpaperResponse
import com.renritec.wallpapers.main.BaseActivity
import com.renritec.wallpapers.main.SettingsActivity

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.Currency
import java.util.Objects
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

/**
 * Shared callback object: [tag] selects which behavior runs, [value] holds the state for it.
 */
class TaggedDispatcher : CompletionListener, ValueFactory, LoaderFactory, FetcherFactory, InstanceConstructor,
    ApiCallback, ResponseListener, AudioSinkListener, MenuCallback, p_2, TrackProvider,
    com.velvovik.adapters.exchange.rendering.utils.url.b_2, SkuDetailsListener,
    Continuation<RecaptchaTasksClient, Task<String>>, InsetsListener {

    /**
     * Set once by the constructor and never changed. onComplete, onError and onSuccess branch on
     * it, so it must match the callback the instance is registered for.
     */
    val tag: Int
    /**
     * Its runtime type depends on the constructor used. Methods cast it without checking, so the
     * caller must pair each instance with the callbacks that expect this type.
     */
    var value: Any? = null

    constructor(tag: Int) {
        this.tag = tag
        // Tag 27 stores a plain new Object. Every other tag stores a freshly initialized instance
        // built in the branch below.
        when (tag) {
            27 -> value = Any()
            else -> {
                val request = com.velvovik.adapters.exchange.rendering.models.openrtb.a_2()
                request.c = null
                request.d = null
                request.f = ArrayList<Any?>()
                request.g = null
                request.h = null
                request.i_3 = null
                request.k = null
                value = request
            }
        }
    }

    /**
     * Tag 19. The factory is held through a WeakReference, so it can be collected while this
     * callback is still registered. onComplete and onCreativeFailure then find null and only log.
     */
    constructor(factory: com.velvovik.adapters.exchange.rendering.loading.a_2) {
        tag = 19
        value = WeakReference(factory)
    }

    /**
     * Generic form that stores any value under any tag. Nothing here checks that the two fit
     * together.
     */
    constructor(value: Any?, tag: Int) {
        this.tag = tag
        this.value = value
    }

    /**
     * Tag 23. Builds a chain of providers, each wrapped with CachingProvider.of, and stores the
     * outermost one in value. The declaration order matters because each later provider takes the
     * earlier ones as arguments.
     */
    constructor(source: ModelSource) {
        tag = 23
        val factory = TaggedFactory(source, 28)
        val baseProvider: InstanceProvider = CachingProvider.of(TaggedCallback(factory, 25))
        // Takes baseProvider, so it must be created after it.
        val pairProvider: InstanceProvider = CachingProvider.of(TaggedPair(factory, baseProvider, false, 15))
        val taggedProvider: InstanceProvider = CachingProvider.of(TaggedProvider(factory, 20))
        // Takes both pairProvider and taggedProvider, so both must already exist.
        val sdkProvider: InstanceProvider = CachingProvider.of(
            com.velvovik.adapters.exchange.rendering.sdk.b_2(pairProvider, false, taggedProvider, factory, 26)
        )
        value = CachingProvider.of(ComponentFactory(sdkProvider, 25))
    }

    /**
     * Tag 2. The RenderScript context stored here is the one blur() uses for its allocations and
     * script.
     */
    constructor(renderScript: RenderScript) {
        tag = 2
        value = renderScript
    }

    /**
     * Tag 7 opens the named shared preferences and may clear them after a restore. Any other tag
     * wraps the context in a ContextHelper.
     */
    constructor(context: Context, tag: Int) {
        this.tag = tag
        when (tag) {
            7 -> {
                val sharedPreferences: SharedPreferences =
                    context.getSharedPreferences("com.google.android.gms.appid", 0)
                value = sharedPreferences
                val noBackupFilesDir = ContextSupport.getNoBackupFilesDir(context)
                // The marker file is in the no-backup directory, so it is missing after a backup
                // restore even though the preferences come back. A missing marker together with
                // non-empty preferences is treated as a restore.
                val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
                if (!file.exists()) {
                    try {
                        // Only a call that actually creates the file goes on to check and clear
                        // the preferences. If the file already exists, nothing happens.
                        if (file.createNewFile()) {
                            val empty = synchronized(this) {
                                sharedPreferences.all.isEmpty()
                            }
                            if (!empty) {
                                Log.i("FirebaseMessaging", "App restored, clearing state")
                                synchronized(this) {
                                    // commit writes synchronously, so the cleared state is on disk
                                    // before the constructor returns.
                                    sharedPreferences.edit().clear().commit()
                                }
                            }
                        }
                    } catch (e: IOException) {
                        // On an IOException the preferences stay untouched. The message is logged
                        // only when the tag is loggable at debug level.
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                        }
                    }
                }
            }
            else -> {
                value = ContextHelper(context)
            }
        }
    }

    /**
     * Tag 0. Only the cache is kept; the owner argument is not stored.
     */
    constructor(cache: TaggedCallback, owner: T_2) {
        tag = 0
        value = cache
    }

    constructor(view: View) {
        tag = 14
        // From API 30 an InsetsControllerImpl bound to the view is stored. Earlier versions store
        // a TaggedCallback wrapping the view instead.
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = InsetsControllerImpl(view, 14)
            controller.view = view
            value = controller
        } else {
            value = TaggedCallback(view, 14)
        }
    }

    constructor(view: TextView) {
        // Tag 28. The value is a TextHelper bound to the given TextView.
        tag = 28
        value = TextHelper(view)
    }

    /**
     * Requires value to be ToolbarActionBarParts. If the toolbar's overflow menu is showing, the
     * support action bar panel is reported as closed. Otherwise it is reported as opened only when
     * the window callback agrees to prepare the options panel.
     */
    override fun onMenuChanged(menu: ActionMenu) {
        val bar = value as ToolbarActionBarParts
        val overflowShowing = bar.decorToolbar.toolbar.isOverflowMenuShowing()
        val callback: Window.Callback = bar.windowCallback
        if (overflowShowing) {
            callback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
        } else if (callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
            callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
        }
    }

    /**
     * Always returns false, so no item selection is handled here.
     */
    override fun onMenuItemSelected(menu: ActionMenu, item: MenuItem): Boolean {
        return false
    }

    /**
     * On success, runs the RecaptchaAction stored in value on the obtained client. On failure, a
     * ConfigFetchException is logged and turned into an already completed task. Any other
     * exception is passed on as a failed task.
     */
    override fun then(task: Task<RecaptchaTasksClient>): Task<String> {
        return if (task.isSuccessful) {
            task.result.executeTask(value as RecaptchaAction)
        } else {
            // A failed task must carry an exception; checkNotNull throws if it does not.
            val ex = Preconditions.checkNotNull(task.exception)
            if (ex is ConfigFetchException) {
                if (Log.isLoggable("RecaptchaHandler", Log.INFO)) {
                    Log.i(
                        "RecaptchaHandler",
                        "Ignoring error related to fetching recaptcha config - " + ex.message,
                    )
                }
                Tasks.forResult("")
            } else {
                Tasks.forException(ex)
            }
        }
    }

    /**
     * Builds the UriLoader with this dispatcher as its argument. The registry is not used.
     */
    override fun createModelLoader(registry: LoaderRegistry): Loader = UriLoader(this)

    override fun onFontResolved(typeface: Typeface?) {
        // Requires value to be a CollapsingTextHelper. A null typeface is passed on unchanged.
        val s = value as com.google.android.material.internal.CollapsingTextHelper

        s.setCollapsedTypeface(typeface)
    }

    override fun track(id: Int, flag: Boolean): Track {
        // Delegates to the TrackFactory in value. The resulting track is returned wrapped,
        // together with this dispatcher, in a TaggedPair tagged 4.
        val track = (value as TrackFactory).track(
            id, flag
        )

        return TaggedPair(4, this, track)
    }

    override fun onComplete() {
        // Tag 19 finishes loading for the weakly held factory. Any other tag treats value as the
        // browser object: it sets its b field to false and finishes its activity if one is
        // attached.
        when (tag) {
            19 -> {
                val factory = (value as WeakReference<*>).get()
                        as com.velvovik.adapters.exchange.rendering.loading.a_2?
                val message: String
                // If the factory has been collected, only a warning is logged.
                if (factory == null) {
                    message = "CreativeFactory is null"
                } else {
                    val state = factory.g
                    val listener: FactoryListener = factory.d
                    // State 4 is the only case that goes to the timeout failure below. Any other
                    // state is set to 3 before the maker is handled.
                    if (state != 4) {
                        factory.g = 3
                        val maker = (listener.makerRef as WeakReference<*>).get()
                                as com.velvovik.adapters.exchange.rendering.loading.d_2?
                        if (maker == null) {
                            // A missing maker stops here, before the transaction object is
                            // touched.
                            AdLog.log(5, "e", "CreativeMaker is null")
                            return
                        }
                        if (maker.c()) {
                            return
                        }
                        val transactions: AdTransactions = maker.e
                        // The current transaction is cleared before the listener check, so it is
                        // reset even when nobody can be notified.
                        transactions.currentTransaction = null
                        if ((transactions.listener as com.velvovik.adapters.exchange.rendering.views.a_2?) == null) {
                            AdLog.log(5, "TransactionManager", "Unable to notify listener. Listener is null")
                            return
                        }
                        (transactions.makers as ArrayList<Any?>).add(maker)
                        val manager = transactions.listener as com.velvovik.adapters.exchange.rendering.views.a_2
                        val loadListener = manager.g
                        val creatives = maker.a
                        // Only the first entry of the maker's list becomes the manager's current
                        // creative, and d() is called on it.
                        if (!creatives.isEmpty()) {
                            val creative =
                                (creatives[0] as com.velvovik.adapters.exchange.rendering.loading.a_2).a
                            manager.h = creative
                            creative.d()
                        }
                        // Exceptions from the load listener or from u() are caught and logged, so
                        // the display check below still runs.
                        try {
                            loadListener.onAdLoaded()
                            val model = manager.h
                            if (model != null) {
                                model.u()
                            }
                        } catch (e: Exception) {
                            com.velvovik.adapters.a_2.r(e, StringBuilder("adLoaded failed: "), "a")
                        }
                        // Display is triggered at once only when there is a load listener, a
                        // creative has been set and e() returns true. Otherwise the ad waits for
                        // an explicit show call.
                        if (loadListener != null && manager.h != null && manager.e()) {
                            manager.h()
                            return
                        }
                        AdLog.log(4, "a", "AdViewManager - Ad will be displayed when show is called")
                        return
                    }
                    // Reached only when the state is 4. The failure goes to the factory's
                    // listener, and then a warning is logged.
                    listener.onFailure(
                        com.velvovik.adapters.exchange.api.exceptions.a_2(
                            "SDK internal error",
                            "Creative Timeout"
                        )
                    )
                    message = "Creative timed out, backing out"
                }
                AdLog.log(5, "b", message)
            }
            else -> {
                val browser = value as com.velvovik.adapters.exchange.rendering.views.browser.a_2
                browser.b = false
                val activity: Activity? = browser.a
                if (activity != null) {
                    activity.finish()
                }
            }
        }
    }

    override fun create(): Any {
        // Requires value to be the holder. Its fields go into ServiceBundle in a different order
        // from their declaration: the dependencies b, c, d and f, then the components g and h,
        // then i_3.
        val holder = value as j1_2
        val firstDependency = holder.b as Dependency
        val firstComponent = holder.g as Component
        val secondComponent = holder.h as Component
        val secondDependency = holder.c as Dependency
        val thirdDependency = holder.d as Dependency
        val fourthDependency = holder.f as Dependency
        val sdkConfig = holder.i_3 as com.velvovik.adapters.exchange.rendering.sdk.b_2
        return ServiceBundle(
            firstDependency,
            secondDependency,
            thirdDependency,
            fourthDependency,
            firstComponent,
            secondComponent,
            sdkConfig
        )
    }

    override fun construct(): Any {
        // Always throws, using value as the exception message, so value must be a String.
        throw com.google.gson.JsonIOException(value as String)
    }

    override fun release() {}

    override fun buildFetcher(uri: Uri): com.bumptech.glide.load.data.DataFetcher<*> {
        // Requires value to be a ContentResolver. Each call returns a new fetcher for the given
        // uri.
        return StreamLocalUriFetcher(value as ContentResolver, uri)
    }

    /**
     * For each SKU, stores a price string under the product id plus Price. For the lifetime
     * product it also stores a sale string that quotes twice the price as the regular price. For
     * example, if the symbol is $ and formatPrice renders 5 as 5.00 and 10 as 10.00, the sale
     * string is "$ 10.00 now $ 5.00".
     */
    override fun onSkuDetails(list: ArrayList<*>) {
        for (details in list as ArrayList<SkuDetails>) {
            var currency = details.currency
            val context: Context = value as BaseActivity
            try {
                // Currency.getInstance throws IllegalArgumentException for an unknown code. In
                // that case the raw code stays as the prefix.
                currency = Currency.getInstance(currency).symbol
            } catch (e: IllegalArgumentException) {
            }
            val priceValue = details.priceValue
            val price = currency + " " + BaseActivity.formatPrice(priceValue)
            val sharedPreferences = context.getSharedPreferences("PREF_RENRITEC", 0)
            val productId = details.productId
            sharedPreferences.edit().putString(productId + "Price", price).apply()
            // Exact, case-sensitive match. No other product id gets a sale string.
            if (productId == "lifetime") {
                val regularPrice = currency + " " + BaseActivity.formatPrice(priceValue * 2)
                val salePrice = "$regularPrice now $price"
                val salePreferences = context.getSharedPreferences("PREF_RENRITEC", 0)
                salePreferences.edit().putString("lifetimeSalePrice", salePrice).apply()
            }
        }
    }

    /**
     * A radius of 0 returns the input bitmap itself, not a copy. Any other radius returns a new
     * bitmap. Example: radius 50 gives scale 2, so a 1000x600 bitmap is shrunk to 500x300 and
     * blurred at radius 25. The result stays at the reduced size.
     */
    fun blur(bitmap: Bitmap, radius: Int): Bitmap {
        var blurRadius = radius
        if (blurRadius == 0) {
            return bitmap
        }
        // The intrinsic blur caps the radius at 25; larger radii are emulated by downscaling first.
        val scale: Float
        if (blurRadius > 25) {
            scale = blurRadius * 1.0f / 25
            blurRadius = 25
        } else {
            scale = 1.0f
        }
        val result: Bitmap = if (scale == 1.0f) {
            // The blur writes into result, so working on a copy leaves the caller's bitmap
            // unchanged.
            bitmap.copy(bitmap.config, false)
        } else {
            Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width / scale).toInt(),
                (bitmap.height / scale).toInt(),
                false
            )
        }
        val renderScript = value as RenderScript
        val input = Allocation.createFromBitmap(renderScript, result)
        // The output allocation uses the input's type, so it can be copied straight back into
        // result.
        val output = Allocation.createTyped(renderScript, input.type)
        val script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        script.setRadius(blurRadius.toFloat())
        script.setInput(input)
        script.forEach(output)
        output.copyTo(result)
        input.destroy()
        output.destroy()
        return result
    }

    override fun onError(error: NetworkError) {
        // Only tag 8 does anything: it logs the error and forwards it to the ApiCallback in value.
        // Errors reaching other tags are ignored.
        when(tag) {
            8 -> {
                Log.i("AFN", "------------------------");
                Log.i("AFN", "----------ERROR---------");
                Log.i("AFN", "------------------------");
                Log.i("AFN", "---------$error-------");
                (value as ApiCallback).onError(error)
            }
        }
    }

    override fun onSuccess(response: Any) {
        // Tag 11 appends the new categories after the ones already in the adapter. Any other tag
        // stores the response, cast to User, as JSON under the key user.
        when (tag) {
            11 -> {
                val categoryResponse = response as CategoryResponse
                val screen = value as CollectionsScreen
                screen.response = categoryResponse
                val data: List<Category> = categoryResponse.data
                val list = ArrayList<Any?>()
                val adapter: CollectionAdapter = screen.collectionAdapter
                val currentList = adapter.currentList
                // The existing items are copied into a new list first, so the earlier pages come
                // before the new data.
                list.addAll(currentList)
                list.addAll(data)
                // The loading flag is cleared before the list is shown.
                screen.isLoading = false
                CollectionsScreen.showCollections(screen, list)
            }
            else -> {
                val context: Context = (value as SettingsActivity).mContext
                val sharedPreferences = context.getSharedPreferences("PREF_RENRITEC", 0)
                val user = response as User
                sharedPreferences.edit().putString("user", Gson().toJson(user)).apply()
            }
        }
    }

    override fun onResponseSuccess(response: Any) {
        // Any response that is not a WallpaperResponse fails this cast. Otherwise the response is
        // logged and passed on to the ApiCallback in value.
        val wallpapers = response as WallpaperResponse
        Log.i("AFN", "------------------------");
        Log.i("AFN", "---------SUCCESS--------");
        Log.i("AFN", "------------------------");
        Log.i("AFN", "---------$wallpapers-------");

        (value as ApiCallback).onSuccess(wallpapers)

    }

    override fun onAudioSinkError(e: Exception) {
        Logs.error("MediaCodecAudioRenderer", "Audio sink error", e)
        // Requires value to be an AudioRenderer. The error is posted to its dispatcher's handler
        // and dropped when there is no handler.
        val dispatcher: AudioEventDispatcher = (value as AudioRenderer).eventDispatcher
        val handler: Handler? = dispatcher.handler
        if (handler != null) {
            handler.post(AudioEventTask(dispatcher, e, 6))
        }
    }

    /**
     * The relative URL is a slash followed by the method's full name. With a payload, the stream
     * is switched to GET and the payload is appended as the query in standard Base64. Example: the
     * bytes 1, 2, 3 give "?AQID".
     */
    fun writeHeaders(headers: Headers, payload: ByteArray?) {
        // The tracing task started here is closed on every exit. On failure, any error from
        // closing it is added as suppressed and the original exception is rethrown.
        Tracing.startTask()
        try {
            var relativeUrl = "/"
            relativeUrl += (value as Stream).method.fullMethodName as String
            if (payload != null) {
                (value as Stream).useGet = true
                relativeUrl += "?" + Base64.getEncoder().encodeToString(payload)
            }
            // The headers are written while holding the stream state's lock.
            synchronized((value as Stream).state.lock) {
                (value as Stream).state.writeHeaders(headers, relativeUrl)
            }
        } catch (e: Throwable) {
            try {
                Tracing.task.close()
            } catch (e1: Throwable) {
                e.addSuppressed(e1)
            }
            throw e
        }
        Tracing.task.close()
    }

    fun onCreativeFailure(error: com.velvovik.adapters.exchange.api.exceptions.a_2) {
        // If the factory has been collected, only a warning is logged. Otherwise the error goes to
        // the factory's listener after removeCallbacks is called on its h field.
        val factory = (value as WeakReference<*>).get()
                as com.velvovik.adapters.exchange.rendering.loading.a_2?
        if (factory == null) {
            AdLog.log(5, "b", "CreativeFactory is null")
            return
        }
        factory.h.removeCallbacks(null)
        factory.d.onFailure(error)
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsWrapper): WindowInsetsWrapper {
        // Requires value to be a CollapsingToolbarLayout. The insets are stored only when the
        // layout fits system windows; otherwise null is stored. A layout pass is requested only
        // when the stored value changes.
        val layout = value as CollapsingToolbarLayout
        val applied: WindowInsetsWrapper? = if (layout.fitsSystemWindows) {
            windowInsets
        } else {
            null
        }
        if (!Objects.equals(layout.C, applied)) {
            layout.C = applied
            layout.requestLayout()
        }
        // The system window insets are always consumed, so they are not passed further down the
        // view tree.
        return windowInsets.consumeSystemWindowInsets()
    }

    override fun a(uri: String) {
        com.velvovik.adapters.exchange.rendering.views.browser.a_2.c
        // Only logs the URL and resets the b field of the browser object in value.
        AdLog.log(3, "a", "Failed to handleUrl: $uri")
        (value as com.velvovik.adapters.exchange.rendering.views.browser.a_2).b = false
    }

    fun register(callback: DisplayCallback) {
        // Requires value to be a WindowManager. The callback is called once, synchronously, with
        // the default display.
        val display = (value as WindowManager).defaultDisplay

        callback.onDisplayAvailable(display)

    }

    companion object {
        @JvmStatic
        fun applyDividerStyle(view: DividerView, style: DividerStyle?, resolver: ExpressionResolver) {
            // A null style falls back to a fixed color and horizontal orientation. Otherwise both
            // come from evaluating the style's expressions with resolver.
            if (style == null) {
                view.dividerColor = 0x14000000
                view.isHorizontal = true
            } else {
                // The evaluated color must be a Number; it is narrowed to an Int.
                view.dividerColor = (style.color.evaluate(resolver) as Number).toInt()
                view.isHorizontal = (style.orientation.evaluate(resolver) as Orientation) == Orientation.HORIZONTAL
            }
        }

        @JvmStatic
        fun createDrm(source: androidx.appcompat.app.MediationUtils): com.google.android.exoplayer2.drm.a_2 {
            TaggedAction(19)
            HashMap<Any, Any>()
            throw NullPointerException()
        }

        @JvmStatic
        fun flipHorizontally(bitmap: Bitmap): Bitmap {
            // A scale of -1 on x mirrors left to right. createBitmap applies the matrix to the
            // whole bitmap and returns a new, unfiltered bitmap.
            val matrix = Matrix()
            matrix.preScale(-1.0f, 1.0f)
            val flipped = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
            flipped.density = 160
            return flipped
        }
    }

    /**
     * Chooses ZIP, GZIP or JSON parsing. With a cacheKey, the stream is first written to a cache
     * file through the TaggedCallback in value, and parsing reads that file with the URL as key.
     * Without a cacheKey, the stream is parsed directly with no key.
     */
    @Throws(IOException::class)
    fun parseAnimation(
        context: Context,
        url: String,
        inputStream: InputStream,
        fileExtension: String?,
        cacheKey: String?,
    ): LottieResult<LottieComposition> {
        var fileExtension = fileExtension
        // A missing content type is treated as JSON, so only the URL suffix can still select zip
        // or gzip.
        fileExtension =
            if (fileExtension != null) fileExtension else "application/json"
        val fileType: AnimationFileType
        val animation: LottieResult<LottieComposition>
        // Zip is chosen by content type or by a ".lottie" URL path with the query stripped. For
        // example, "anim.lottie?v=2" is checked as "anim.lottie".
        if ((fileExtension.contains("application/zip")
                    || fileExtension.contains("application/x-zip")
                    || fileExtension.contains("application/x-zip-compressed")
                    || url.split("\\?".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()[0].endsWith(".lottie"))
        ) {
            Logger.debug("Handling zip response.")
            fileType = AnimationFileType.ZIP
            if (cacheKey != null) {
                // writeToCache consumes the input stream, so parsing has to reopen the file it
                // returns.
                val file = (value as TaggedCallback).writeToCache(url, inputStream, fileType)
                animation = LottieCompositionFactory.fromZipStreamSync(
                    context,
                    ZipInputStream(FileInputStream(file)),
                    url
                )
            } else {
                animation = LottieCompositionFactory.fromZipStreamSync(
                    context,
                    ZipInputStream(inputStream),
                    null
                )
            }
        } else if ((fileExtension.contains("application/gzip")
                    || fileExtension.contains("application/x-gzip")
                    || url.split("\\?".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()[0].endsWith(".tgs"))
        ) {
            // The gzip checks come after the zip checks, so a zip content type wins even when the
            // URL ends in .tgs.
            Logger.debug("Handling gzip response.")
            fileType = AnimationFileType.GZIP
            if (cacheKey != null) {
                val file = (value as TaggedCallback).writeToCache(url, inputStream, fileType)
                animation = LottieCompositionFactory.fromJsonInputStreamSync(
                    GZIPInputStream(FileInputStream(file)),
                    url
                )
            } else {
                animation = LottieCompositionFactory.fromJsonInputStreamSync(
                    GZIPInputStream(inputStream),
                    null
                )
            }
        } else {
            Logger.debug("Received json response.")
            fileType = AnimationFileType.JSON
            if (cacheKey != null) {
                // The JSON branch also reads the cached file, not the already consumed stream.
                val file = (value as TaggedCallback).writeToCache(url, inputStream, fileType)
                animation = LottieCompositionFactory.fromJsonInputStreamSync(
                    FileInputStream(file.absolutePath),
                    url
                )
            } else {
                animation = LottieCompositionFactory.fromJsonInputStreamSync(inputStream, null)
            }
        }
        // The cache file is renamed only when caching is on and parsing produced a composition. A
        // failed parse skips the rename.
        if (cacheKey != null && animation.value != null) {
            val extension = TaggedCallback.cacheFileName(
                url, fileType, true
            )
            // Parsing succeeded, so the temporary cache file is promoted to the real one.
            val tempFile =
                File(
                    (value as TaggedCallback).getNetworkCacheDir(),
                    extension
                )
            // The final name is the temporary path with every ".temp" removed. For example,
            // /dir/anim.json.temp becomes /dir/anim.json.
            val renamedFile =
                File(tempFile.absolutePath.replace(".temp", ""))
            val renamed = tempFile.renameTo(renamedFile)
            renamedFile.toString()
            Logger.debug("Copying temp file to real file ($renamedFile)")

            // A failed rename is only logged; the parsed result is still returned.
            if (!renamed) {
                Logger.warning("Unable to rename cache file " + tempFile.absolutePath + " to " + renamedFile.absolutePath + ".")
            }
        }

        return animation
    }
}
