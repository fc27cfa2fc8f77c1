/*
 * Holds one object in value and, according to kind, treats it as a notification Bundle, a
 * cache-directory provider, a pool, a list of parameters, a Handler, a callback target, a view or
 * a loader input. Each constructor fixes a kind/value pair, and most methods cast value to the
 * type they need, so a method called on an instance built for another kind fails with
 * ClassCastException. The Bundle readers all go through getBundleValue, which falls back from
 * gcm.n. keys to gcm.notification. keys, and then parse the text into ints, longs, JSON arrays,
 * light and vibration settings or localized strings. The cache helpers share one naming scheme,
 * cacheFileName, and one directory, getNetworkCacheDir. Callback methods mostly forward results to
 * value or update the UI object stored there.
 */
package app.notification

import border.Border

import com.renritec.wallpapers.R
import config.Configuration

import loader.ContextHolder
import loader.FetcherLoader
import loader.Loader
import loader.LoaderFactory
import loader.LoaderOptions
import loader.LoaderRequest
import loader.OptionsLoader
import loader.ResourceUriLoader
import loader.UriFetcherSource

import instance.InstanceAllocator
import instance.InstanceConstructor

import categories.CollectionsScreen as ManagedAppOpenAd

import insets.InsetsListener
import insets.WindowInsetsWrapper

import extensions.ViewExtensions

import cache.CacheDirProvider

import androidx.core.view.accessibility.AccessibilityViewCommand as AccessibilityCommand
import buffer.BufferRewinder
import api.ResponseCallback
import component.ComponentHolder
import expression.ValueResolver
import androidx.emoji2.viewsintegration.EmojiEditTextHelper as EditTextWrapper
import io.StreamReader
import networking.RequestListener as ResponseListener
import menu.MenuCallback
import menu.MenuModel
import network.RequestError as NetworkError
import pager.PagerAccessibility
import pool.PoolEntry
import provider.HolderFactory
import recaptcha.TokenHandler
import rendering.Renderer
import adlog.AdLog as Logs
import support.UpdateModule
import text.Encodings
import widget.BorderView

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.widget.b1_2
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.load.data.DataFetcher
import com.velvovik.adapters.exchange.rendering.interstitial.d_2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.appbar.AppBarLayout
import com.google.android.play.core.appupdate.j
import com.renritec.wallpapers.data.models.Wallpaper
import com.renritec.wallpapers.data.response.CategoryResponse
import com.renritec.wallpapers.data.response.WallpaperResponse
import com.renritec.wallpapers.main.SearchActivity

import com.airbnb.lottie.network.FileExtension as CacheFileType

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.InvocationTargetException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.MissingFormatArgumentException
import java.util.Objects

import org.json.JSONArray
import org.json.JSONException

/**
 * Multi-purpose helper: [kind] selects which role an instance plays and
 * [value] holds the object that role works on.
 */
open class NotificationParams(@JvmField var value: Any?, @JvmField val kind: Int) :
            HolderFactory, ResponseListener, LoaderFactory, UriFetcherSource, InstanceConstructor,
            ResponseCallback, b1_2, MenuCallback, AccessibilityCommand,
            com.velvovik.adapters.exchange.rendering.mraid.handler.a_2,
            com.google.android.material.button.a_2,
            BufferRewinder, Continuation<Any?, Any?>, InsetsListener {

    /**
     * Leaves value null. With a null value, hideKeyboard and cancelTask return without doing
     * anything.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int, z: Boolean) : this(null, kind)

    /**
     * The starting value comes from createDefaultValue, so kinds 7, 15 and 16 get their own
     * objects and every other kind gets an empty ArrayList.
     */
    constructor(kind: Int) : this(createDefaultValue(kind), kind)

    /**
     * Wraps a copy of the Bundle, so later changes to the caller's Bundle are not seen by the
     * readers here. A null Bundle throws NullPointerException with the message "data".
     */
    constructor(bundle: Bundle?) : this(
        Bundle(bundle ?: throw NullPointerException("data")),
        5
    )

    constructor(editText: EditText) : this(EditTextWrapper(editText), 29)

    constructor(inputStream: FileInputStream) : this(
        StreamReader(inputStream, Encodings.DEFAULT),
        20
    )

    /**
     * Uses the stored view's window token to close the soft keyboard, so the view must still be
     * attached for the token to be valid.
     */
    fun hideKeyboard() {
        val view = this.value as View? ?: return
        (view.context.getSystemService("input_method") as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Returns a copy that keeps only keys starting with google.c.a. and the key from. The loop
     * walks the original's key set and removes from the copy, so the set being iterated is never
     * modified. For example, {from, google.c.a.e, gcm.n.title} becomes {from, google.c.a.e}.
     */
    fun filterBundle(): Bundle {
        val value = this.value as Bundle
        val bundle = Bundle(value)
        for (key in value.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                bundle.remove(key)
            }
        }
        return bundle
    }

    /**
     * Called on every cache write and lookup. If a plain file sits at lottie_network_cache it is
     * deleted first, so that mkdirs can create a directory at that path.
     */
    fun getNetworkCacheDir(): File {
        val provider = this.value as CacheDirProvider
        val file = File((provider.context as Context).cacheDir, "lottie_network_cache")
        if (file.isFile) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    /**
     * Clears both fields before pooling, so a pooled entry keeps no references alive.
     * Synchronization on this instance guards the shared deque.
     */
    @Synchronized
    fun release(holder: PoolEntry) {
        holder.key = null
        holder.value = null
        (this.value as ArrayDeque<Any?>).offer(holder)
    }

    /**
     * Files are named with isTemp true, so the result carries the .temp suffix. findCachedFile
     * only looks up names built with isTemp false, so it finds a file written here only after that
     * file is renamed to the non-temp name.
     */
    @Throws(IOException::class)
    fun writeToCache(url: String, inputStream: InputStream, extension: CacheFileType): File {
        val fileName = cacheFileName(url, extension, true)
        val file = File(getNetworkCacheDir(), fileName)
        // The nested finally blocks close the output stream even if the copy fails. They also
        // close the input stream in every case, including when the FileOutputStream cannot be
        // opened.
        try {
            val fileOutputStream: OutputStream = FileOutputStream(file)
            try {
                val buffer = ByteArray(1024)
                while (true) {
                    val read = inputStream.read(buffer)
                    if (read == -1) break
                    fileOutputStream.write(buffer, 0, read)
                }
                fileOutputStream.flush()
            } finally {
                fileOutputStream.close()
            }
        } finally {
            inputStream.close()
        }
        return file
    }

    override fun a(e: Exception) {
        com.velvovik.adapters.a_2.r(e, StringBuilder("ExpandProperties failed: "), "a")
    }

    /**
     * Kind 6 logs the error and passes it on to the ResponseCallback held in value. Kind 11 and
     * every other kind ignore the error.
     */
    override fun onError(error: NetworkError?) {
        when (this.kind) {
            6 -> {
                Log.i("AFN", "------------------------")
                Log.i("AFN", "----------ERROR---------")
                Log.i("AFN", "------------------------")
                Log.i("AFN", "---------$error-------")
                (this.value as ResponseCallback).onError(error)
            }

            11 -> {}
        }
    }

    /**
     * Builds a Renderer from the holder's configuration and sdkComponent, casting each to the type
     * the Renderer constructor takes.
     */
    override fun createHolder(): Any {
        val holder = this.value as ComponentHolder
        return Renderer(
            holder.configuration as Configuration,
            holder.sdkComponent as com.velvovik.adapters.exchange.rendering.sdk.b_2
        )
    }

    /**
     * Any failure from the allocator is rethrown as a RuntimeException that names the class, with
     * the original exception kept as its cause.
     */
    override fun construct(): Any? {
        val clazz = this.value as Class<*>
        try {
            return InstanceAllocator.DEFAULT.newInstance(clazz)
        } catch (e: Exception) {
            throw RuntimeException(
                "Unable to create instance of $clazz. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                e
            )
        }
    }

    override fun onDismissed() {
    }

    /**
     * Passing true to cancel allows the task's thread to be interrupted if the task is already
     * running.
     */
    fun cancelTask() {
        (this.value as AsyncTask<*, *, *>?)?.cancel(true)
    }

    /**
     * Supplies fetchers for the FetcherLoader built in createModelLoader's default branch, reading
     * each URI through the ContentResolver held in value.
     */
    override fun f(uri: Uri): DataFetcher<*> {
        return com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher(
            this.value as ContentResolver,
            uri,
        )
    }

    /**
     * Appends a name=value string. For example, addParam(3, "page") adds "page=3", and a null
     * value adds "page=null". For kind 2, toString prints the whole list, such as [page=3, q=cat].
     */
    fun addParam(value: Any?, paramName: String) {
        (this.value as ArrayList<String>).add("$paramName=$value")
    }

    /**
     * Reads the current page from the view argument but moves the pager held in value, scrolling
     * smoothly one page back, for example from 3 to 2. The pager moves only when user input is
     * enabled, yet the method returns true either way.
     */
    override fun perform(view: View, arguments: AccessibilityCommand.CommandArguments?): Boolean {
        val previousItem = (view as ViewPager2).currentItem - 1
        val viewPager = (this.value as PagerAccessibility).viewPager as ViewPager2
        if (viewPager.isUserInputEnabled) {
            viewPager.setCurrentItem(previousItem, true)
        }
        return true
    }

    override fun onPanelClosed(menu: MenuModel) {
    }

    /**
     * Accepts "1" or any casing of "true". A missing key gives null, which parseBoolean turns into
     * false.
     */
    fun getBoolean(paramName: String): Boolean {
        val value = getBundleValue(paramName)
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    /**
     * Checks the JSON, ZIP and GZIP names in that order and returns the first file that exists, or
     * null if none of the three does.
     */
    fun findCachedFile(url: String): File? {
        val jsonFile =
            File(getNetworkCacheDir(), cacheFileName(url, CacheFileType.JSON, false))
        if (jsonFile.exists()) {
            return jsonFile
        }
        val zipFile = File(getNetworkCacheDir(), cacheFileName(url, CacheFileType.ZIP, false))
        if (zipFile.exists()) {
            return zipFile
        }
        val gzipFile =
            File(getNetworkCacheDir(), cacheFileName(url, CacheFileType.GZIP, false))
        if (gzipFile.exists()) {
            return gzipFile
        }
        return null
    }

    /**
     * An empty or missing value gives null. Text such as "12" gives 12. Text such as "12a" logs a
     * warning with the gcm.n. prefix stripped from the key and returns null.
     */
    fun getInteger(key: String): Int? {
        val str = getBundleValue(key)
        if (TextUtils.isEmpty(str)) {
            return null
        }
        try {
            return Integer.parseInt(str)
        } catch (e: NumberFormatException) {
            Log.w(
                "NotificationParams",
                "Couldn't parse value of " + stripPrefix(key) + "(" + str + ") into an int"
            )
            return null
        }
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        return false
    }

    /**
     * Kind 11 stores the category response and shows its data. Any other kind treats value as a
     * SearchActivity and appends the new page to the wallpapers already shown, so 20 shown plus 20
     * new gives a list of 40. searchPending is cleared before the combined list is submitted.
     */
    override fun onSuccess(result: Any?) {
        when (this.kind) {
            11 -> {
                val categoryResponse = result as CategoryResponse
                val managedAppOpenAd = this.value as ManagedAppOpenAd
                managedAppOpenAd.response = categoryResponse
                ManagedAppOpenAd.showCollections(managedAppOpenAd, categoryResponse.data)
            }
            else -> {
                val response = result as WallpaperResponse
                val searchActivity = this.value as SearchActivity
                searchActivity.wallpaperResponse = response
                val data: List<Wallpaper> = response.data
                val arrayList = ArrayList<Wallpaper>()
                arrayList.addAll(searchActivity.wallpaperAdapter.currentList)
                arrayList.addAll(data)
                searchActivity.searchPending = false
                SearchActivity.submitResults(searchActivity, arrayList)
            }
        }
    }

    /**
     * Logs the response and then forwards it to onSuccess of the ResponseCallback held in value,
     * which can be another instance of this class.
     */
    override fun onResponseSuccess(response: Any?) {
        val wallpaperResponse = response as WallpaperResponse
        Log.i("AFN", "------------------------")
        Log.i("AFN", "---------SUCCESS--------")
        Log.i("AFN", "------------------------")
        Log.i("AFN", "---------$wallpaperResponse-------")
        (this.value as ResponseCallback).onSuccess(wallpaperResponse)
    }

    /**
     * Returns null both for a missing value and for malformed JSON, so callers cannot tell the two
     * cases apart.
     */
    fun getJsonArray(paramName: String): JSONArray? {
        val str = getBundleValue(paramName)
        if (TextUtils.isEmpty(str)) {
            return null
        }
        try {
            return JSONArray(str)
        } catch (e: JSONException) {
            Log.w(
                "NotificationParams",
                "Malformed JSON for key " + stripPrefix(paramName) + ": " + str + ", falling back to default"
            )
            return null
        }
    }

    /**
     * Expects exactly three entries: a color string, then two ints. For example, ["#FF0000", 100,
     * 200] gives {parsed red, 100, 200}. optInt turns a missing or non-numeric entry into 0. An
     * unknown color string makes parseColor throw IllegalArgumentException, which is caught below.
     */
    fun getLightSettings(): IntArray? {
        val jsonArray = getJsonArray("gcm.n.light_settings") ?: return null
        val lightSettings = IntArray(3)
        try {
            if (jsonArray.length() != 3) {
                throw JSONException("lightSettings don't have all three fields")
            }
            val parseColor = Color.parseColor(jsonArray.optString(0))
            // A match against this constant goes through the IllegalArgumentException path, so the
            // message logged below includes this exception's text.
            if (parseColor == -16777216) {
                // Transparent is an invalid color.
                throw IllegalArgumentException("Transparent color is invalid")
            }
            lightSettings[0] = parseColor
            lightSettings[1] = jsonArray.optInt(1)
            lightSettings[2] = jsonArray.optInt(2)
            return lightSettings
        } catch (ignored: JSONException) {
            Log.w(
                "NotificationParams",
                "LightSettings is invalid: " + jsonArray + ". Skipping setting LightSettings"
            )
        } catch (e: IllegalArgumentException) {
            Log.w(
                "NotificationParams",
                "LightSettings is invalid: " + jsonArray + ". " + e.message + ". Skipping setting LightSettings"
            )
        }
        return null
    }

    /**
     * Each element is turned into a string with optString, so [5, "cats"] becomes {"5", "cats"},
     * ready to pass as format arguments.
     */
    fun getLocalizedArgs(key: String): Array<out Any?>? {
        val jsonArray = getJsonArray(key + "_loc_args") ?: return null
        val length = jsonArray.length()
        val locArgs = arrayOfNulls<String>(length)
        for (i in 0 until length) {
            locArgs[i] = jsonArray.optString(i)
        }
        return locArgs
    }

    /**
     * Goes through getBundleValue, so a gcm.n.body_loc_key that is missing can still be found as
     * gcm.notification.body_loc_key.
     */
    fun getLocalizedKey(key: String): String? {
        return getBundleValue(key + "_loc_key")
    }

    /**
     * On failure, the handler receives the fixed string NO_RECAPTCHA in place of a token.
     * checkNotNull throws if a failed task carries no exception. Whatever the handler returns
     * becomes this continuation's result.
     */
    override fun then(task: Task<Any?>): Any? {
        if (!task.isSuccessful) {
            Log.e(
                "RecaptchaCallWrapper",
                "Failed to get Recaptcha token, error - " + Preconditions.checkNotNull(task.exception).message + "\n\n Failing open with a fake token."
            )
            return (value as TokenHandler).onToken("NO_RECAPTCHA")
        }
        return (value as TokenHandler).onToken(task.result as String?)
    }

    override fun toString(): String {
        return when (this.kind) {
            2 -> (this.value as ArrayList<*>).toString()
            else -> super.toString()
        }
    }

    /**
     * The stored insets are updated only when they differ from the current ones, so repeated
     * identical insets cause no layout pass. If fitsSystemWindows is off, null is stored. The
     * insets are always returned unchanged.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsWrapper): WindowInsetsWrapper {
        val appBarLayout = this.value as AppBarLayout
        val newInsets = if (appBarLayout.fitsSystemWindows) windowInsets else null
        if (!Objects.equals(appBarLayout.i, newInsets)) {
            appBarLayout.i = newInsets
            appBarLayout.setWillNotDraw(!(appBarLayout.x != null && appBarLayout.topInset > 0))
            appBarLayout.requestLayout()
        }
        return windowInsets
    }

    /**
     * Kind 7 wraps the stored options, and kind 8 adapts Uri to AssetFileDescriptor loading for
     * Resources. Every other kind hands this instance to FetcherLoader as the source of fetchers
     * through f(uri).
     */
    override fun createModelLoader(request: LoaderRequest): Loader {
        return when (this.kind) {
            7 -> OptionsLoader(this.value as LoaderOptions, 1)
            8 -> {
                val loader = request.build(Uri::class.java, AssetFileDescriptor::class.java)
                ResourceUriLoader(this.value as Resources, loader)
            }
            else -> FetcherLoader(this)
        }
    }

    /**
     * Calling position through Buffer binds the Buffer.position(int) signature and not the
     * ByteBuffer override, which some runtimes lack. Only the position is reset; the limit and
     * contents are not touched.
     */
    override fun rewindBuffer(): Any {
        return (this.value as ByteBuffer).apply { (this as Buffer).position(0) }
    }

    /**
     * Unwraps the Context from the UpdateModule's context holder and passes it to j.
     */
    override fun zza(): Any {
        val context = ((this.value as UpdateModule).contextHolder as ContextHolder).context
        return j(context)
    }

    /**
     * Works like getInteger but reads the fixed key gcm.n.event_time and parses a long.
     */
    fun getEventTime(): Long? {
        val str = getBundleValue("gcm.n.event_time")
        if (TextUtils.isEmpty(str)) {
            return null
        }
        try {
            return java.lang.Long.parseLong(str)
        } catch (e: NumberFormatException) {
            Log.w(
                "NotificationParams",
                "Couldn't parse value of " + stripPrefix("gcm.n.event_time") + "(" + str + ") into a long"
            )
            return null
        }
    }

    /**
     * Tries three sources in order: the direct value, then a string resource found by name through
     * key_loc_key, then that resource formatted with the key_loc_args arguments. For example, an
     * empty gcm.n.body with gcm.n.body_loc_key set to welcome looks up the string resource named
     * welcome in packageName. A missing resource or a format-argument mismatch logs a warning and
     * returns null.
     */
    fun getLocalizedString(resources: Resources, packageName: String?, key: String): String? {
        var localizedString = getBundleValue(key)
        if (!TextUtils.isEmpty(localizedString)) {
            return localizedString
        }
        val locKey = getLocalizedKey(key)
        if (TextUtils.isEmpty(locKey)) {
            return null
        }
        val resourceId = resources.getIdentifier(locKey, "string", packageName)
        if (resourceId == 0) {
            Log.w(
                "NotificationParams",
                stripPrefix(key + "_loc_key") + " resource not found: " + key + " Default value will be used."
            )
            return null
        }
        val args = getLocalizedArgs(key)
        if (args == null) {
            localizedString = resources.getString(resourceId)
        } else {
            try {
                localizedString = resources.getString(resourceId, *args)
            } catch (e: MissingFormatArgumentException) {
                Log.w(
                    "NotificationParams",
                    "Missing format argument for " + stripPrefix(key) + ": " + args.contentToString() + " Default value will be used.",
                    e
                )
                localizedString = null
            }
        }
        return localizedString
    }

    /**
     * Tries the key as given first. For a gcm.n. key that is absent, it switches to the
     * gcm.notification. spelling only if that key exists. For example, gcm.n.title falls back to
     * gcm.notification.title. If neither key exists, getString returns null.
     */
    fun getBundleValue(key: String): String? {
        val value = this.value as Bundle
        var key = key
        if (!value.containsKey(key) && key.startsWith("gcm.n.")) {
            val replacedKey = if (!key.startsWith("gcm.n.")) {
                key
            } else {
                key.replace("gcm.n.", "gcm.notification.")
            }
            if (value.containsKey(replacedKey)) {
                key = replacedKey
            }
        }
        return value.getString(key)
    }

    /**
     * Needs at least two entries, so [500] is rejected while [0, 500, 200, 500] gives four longs.
     * optLong gives 0 for an entry that cannot be read as a number.
     */
    fun getVibrateTimings(): LongArray? {
        val jsonArray = getJsonArray("gcm.n.vibrate_timings") ?: return null
        try {
            if (jsonArray.length() <= 1) {
                throw JSONException("vibrateTimings have invalid length")
            }
            val length = jsonArray.length()
            val vibrateTimings = LongArray(length)
            for (i in 0 until length) {
                vibrateTimings[i] = jsonArray.optLong(i)
            }
            return vibrateTimings
        } catch (ignored: JSONException) {
            Log.w(
                "NotificationParams",
                "User defined vibrateTimings is invalid: $jsonArray. Skipping setting vibrateTimings."
            )
        } catch (ignored: NumberFormatException) {
            Log.w(
                "NotificationParams",
                "User defined vibrateTimings is invalid: $jsonArray. Skipping setting vibrateTimings."
            )
        }
        return null
    }

    /**
     * Continues only when both the web view and its interface are present. Otherwise it logs at
     * level 3 and skips.
     */
    override fun a(result: String) {
        val bannerAd = this.value as d_2
        val webView = bannerAd.g
        if (webView != null && webView.getMRAIDInterface() != null) {
            val mraidController = webView.getMRAIDInterface().g
            bannerAd.i_3 = webView
            bannerAd.p = true
            bannerAd.g()
        } else {
            Logs.log(3, "a", "handleExpandPropertiesResult: WebViewBase or MraidInterface is null. Skipping.")
        }
    }

    companion object {
        /**
         * Only the exact string "1" counts, under either gcm.n.e or gcm.notification.e. Unlike
         * getBoolean, this check does not accept "true".
         */
        @JvmStatic
        fun isFlagEnabled(bundle: Bundle): Boolean {
            return "1" == bundle.getString("gcm.n.e") ||
                    "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        /**
         * Used only to shorten keys in log messages. For example, gcm.n.title becomes title, while
         * a gcm.notification. key is left unchanged.
         */
        @JvmStatic
        fun stripPrefix(key: String): String {
            return if (key.startsWith("gcm.n.")) key.substring("gcm.n.".length) else key
        }

        /**
         * A BorderView draws its own border. Any other view gets the shadow elevation dimension
         * only when the border is non-null, not blank, has hasShadow evaluating to true and has no
         * custom shadow. Otherwise elevation is set to 0, which clears any earlier value.
         */
        @JvmStatic
        fun applyElevation(
            border: Border?,
            view: View,
            resolver: ValueResolver
        ) {
            if (view is BorderView) {
                view.setBorder(border, view, resolver)
            } else {
                val elevation =
                    if (border != null && !ViewExtensions.isBlank(border) &&
                        (border.hasShadow.evaluate(resolver) as Boolean) && border.shadow == null
                    ) view.resources.getDimension(R.dimen.div_shadow_elevation) else 0f
                view.elevation = elevation
            }
        }

        @JvmStatic
        fun cacheFileName(url: String, extension: CacheFileType, isTemp: Boolean): String {
            var suffix = extension.extension
            if (isTemp) {
                suffix = ".temp" + suffix
            }
            var fileName = url.replace("\\W+".toRegex(), "")
            val maxFileNameLength: Int = 242 - suffix.length
            if (fileName.length > maxFileNameLength) {
                // Names that are too long are replaced by their MD5 hex digest.
                try {
                    val messageDigest: MessageDigest = MessageDigest.getInstance("MD5")
                    val digest = messageDigest.digest(fileName.toByteArray())
                    val sb = StringBuilder()
                    for (i in digest.indices) {
                        // Formatting a Byte with %02x gives two lowercase hex digits even for
                        // negative bytes, so -1 becomes ff and each of the 16 digest bytes adds
                        // exactly two characters.
                        sb.append(String.format("%02x", *arrayOf<Any?>(digest.get(i))))
                    }
                    fileName = sb.toString()
                } catch (ignored: NoSuchAlgorithmException) {
                    fileName = fileName.substring(0, maxFileNameLength)
                }
            }
            return "lottie_cache_" + fileName + suffix
        }

        // Initial value for the constructor that takes only a kind.
        private fun createDefaultValue(kind: Int): Any? {
            // Kind 7 gets LoaderOptions, kind 15 a main-thread Handler and kind 16 an empty pool
            // deque. Every other kind gets an empty ArrayList, which addParam and the kind-2
            // toString use.
            return when (kind) {
                7 -> LoaderOptions(7)
                15 -> createMainHandler()
                16 -> {
                    ArrayDeque<Any?>(0)
                }
                else -> ArrayList<Any?>()
            }
        }

        /**
         * From API 28, createAsync gives an asynchronous main-thread Handler directly. If the
         * reflective path fails with an access, instantiation or missing-constructor error, the
         * method logs a warning and returns an ordinary Handler. An exception thrown inside the
         * constructor is unwrapped: RuntimeException and Error causes are rethrown as they are,
         * and any other cause is wrapped in a RuntimeException.
         */
        private fun createMainHandler(): Handler {
            val mainLooper = Looper.getMainLooper()
            if (Build.VERSION.SDK_INT >= 28) {
                return Handler.createAsync(mainLooper)
            }
            // Below API 28 the Handler(Looper, Callback, boolean) constructor is reached by reflection.
            try {
                return Handler::class.java
                    .getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    .newInstance(mainLooper, null, true)
            } catch (e: IllegalAccessException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(mainLooper)
            } catch (e: InstantiationException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(mainLooper)
            } catch (e: NoSuchMethodException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(mainLooper)
            } catch (e: InvocationTargetException) {
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                if (cause is Error) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
        }
    }
}
