/*
 * Each call is routed by the type held in `value` and by the int `kind` fixed at construction.
 * Most interface methods cast `value` to the type they need, and a wrong pairing of kind and value
 * throws ClassCastException. Several methods share one value: getLanguageLabel, buildFlagsText and
 * joinNonEmpty all read the Resources from the kind-11 constructor, and getShortAt reads the
 * ByteBuffer from the kind-5 constructor. insertSorted, appendAll and the kind-26 toString share a
 * lazily created TimedEntry list. onSuccess and onApplyWindowInsets pick whole code paths by kind.
 */
package app.renritec.bridge

import adcache.AdCache

import adload.AdLoadListener
import adload.AdRequest

import ads.PendingAdLoad

import analytics.AnalyticsRegistry
import analytics.EventNamesCallback

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.appcompat.widget.ViewUtils
import androidx.appcompat.widget.FitSystemWindowsLookup
import androidx.core.content.ContextCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import api.ResponseCallback

import app.binding.FavoritesFragment
import app.binding.WallpaperListFragment

import bannerad.BannerAdHolder

import com.renritec.wallpapers.R
import com.velvovik.internal.consent.zv
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.ads.mediation.facebook.rtb.FacebookRtbNativeAd
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.renritec.wallpapers.data.models.User
import com.renritec.wallpapers.data.models.Wallpaper
import com.renritec.wallpapers.data.response.WallpaperResponse
import com.renritec.wallpapers.main.BaseActivity
import com.renritec.wallpapers.main.WallpaperActivity

import context.ContextHolder

import div.BindingContext

import factory.InstanceFactory

import fiam.FiamListener

import java.io.InputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.EnumSet
import java.util.Hashtable
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

import nativead.NativeAdHolder

import network.RequestError

import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil

import pager.PagerTabsView
import pager.TabItem

import predicates.WallpaperPredicate

import reporting.DataReporter

import session.SessionEventListener

import shared.TabSelectionHandler
import androidx.media3.common.Format as TrackFormat

import sheet.InsetsHandler

import tabs.Tab
import tabs.TabSelectionListener
import tabs.TabStrip

import timing.TimedEntry

import updates.ContextProvider

import androidx.media3.common.util.Util as PlatformUtil

import valuetypes.TypeHelper

import viewpool.ViewFactory
import viewpool.ViewPool

import webkit.ProviderFactory

/** Holds one value whose meaning depends on the int kind it was created with.
 */
class TaggedHolder(var value: Any?, val kind: Int) : MediaViewListener,
    InstanceFactory, ResponseCallback,
    ProviderFactory, SessionEventListener,
    EventNamesCallback,
    OnApplyWindowInsetsListener,
    TypeHelper,
    ObjectConstructor<Any>,
    ViewPool,
    AdLoadListener,
    TabSelectionListener {

    /**
     * Only `value` and `kind` are kept; `extra` is not stored anywhere.
     */
    constructor(kind: Int, value: Any?, extra: Any?) : this(value, kind)

    /**
     * The holder starts with a null value and `flag` is discarded, so methods that cast `value` to
     * a non-null type will fail until `value` is assigned.
     */
    constructor(kind: Int, flag: Boolean) : this(null, kind)

    /** Creates the holder with the default value of `kind`. */
    constructor(
        kind: Int
    ) : this(
        when (kind) {
            // Kind 23 yields the ConcurrentHashMap that putEntry and getViewByTag cast to. Kind 26
            // starts null so that insertSorted creates the list on first use and toString returns
            // "" before that.
            18 -> Hashtable<Any, Any>()
            23 -> ConcurrentHashMap<Any, Any>()
            26 -> null
            else -> Uri.EMPTY
        }, kind
    )

    /**
     * Kind 11 carries the Resources that getLanguageLabel, buildFlagsText and joinNonEmpty use to
     * look up strings.
     */
    constructor(resources: Resources) : this(resources, 11)

    /**
     * The buffer starts at position 0 and reads big-endian, so remaining() equals `limit`. For
     * example, 6 bytes with limit 4 expose only bytes 0 to 3 to getShort.
     */
    constructor(bytes: ByteArray, limit: Int) : this(
        (ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN) as Buffer).limit(limit) as ByteBuffer,
        5
    )

    override fun onEventNames(set: HashSet<*>?) {
        val registry = value as AnalyticsRegistry
        val listeners = registry.listeners
        // The set is forwarded only when the registry has a non-null "fiam" entry and the set is
        // non-null and not empty. Otherwise the call does nothing.
        if (listeners.containsKey("fiam") && listeners["fiam"] != null && set != null && !set.isEmpty()) {
            (registry.listeners["fiam"] as FiamListener).setEventNames(set)
        }
    }

    override fun onAdLoaded() {
        // Kind 27 stores the pending ad as a NativeAdHolder; every other kind stores it as a
        // BannerAdHolder. In both cases the ad goes into the cache's loadedAds under the request's
        // key.
        if (kind == 27) {
            val value = value as PendingAdLoad
            val cache = (value.cache as AdCache)
            cache.loadedAds[(value.request as AdRequest).key] = value.ad as NativeAdHolder
        } else {
            val it = value as PendingAdLoad
            val cache = (it.cache as AdCache)
            cache.loadedAds[(it.request as AdRequest).key] = it.ad as BannerAdHolder
        }
    }

    override fun isUri(value: Any): Boolean {
        return value is Uri
    }

    override fun onError(error: RequestError) {
        // Error responses are ignored.
    }

    override fun create(): Any {
        // Unwraps two holders to reach a Context and builds the Play Core app update manager from
        // it. Each call creates a new manager.
        val context = ((value as ContextProvider).source as ContextHolder).context
        return AppUpdateManagerFactory.create(context)
    }

    override fun getWebViewFeatures(): Array<String> {
        val value = this.value
        // `value` must be the WebView provider factory boundary object; this returns its feature
        // list directly.
        return (value as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    override fun getStatics(): StaticsBoundaryInterface {
        val value = value
        // The boundary library's reflection helper casts the raw statics object to
        // StaticsBoundaryInterface.
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(StaticsBoundaryInterface::class.java, (value as WebViewProviderFactoryBoundaryInterface).statics) as StaticsBoundaryInterface
    }

    override fun createWebView(webView: WebView): WebViewProviderBoundaryInterface {
        val value = value
        // The WebView is passed to the factory, and its raw result is cast to the provider
        // boundary interface in the same way as getStatics.
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderBoundaryInterface::class.java, (value as WebViewProviderFactoryBoundaryInterface).createWebView(webView)) as WebViewProviderBoundaryInterface
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        val value = value
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (value as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        ) as WebkitToCompatConverterBoundaryInterface
    }

    override fun getUri(): Uri {
        return this.value as Uri
    }

    /**
     * Builds an empty EnumSet for Gson from the declared Type in `value`. For EnumSet<Color> it
     * returns EnumSet.noneOf(Color::class.java).
     */
    override fun construct(): Any {
        val type = value as Type
        // A raw EnumSet with no type argument has no element class to build from, so it is
        // rejected here.
        if (type !is ParameterizedType) {
            throw JsonIOException("Invalid EnumSet type: $type")
        }
        // The first type argument must be a concrete Class. A wildcard or type variable such as
        // EnumSet<T> fails the next check and throws.
        val elementType = type.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw JsonIOException("Invalid EnumSet type: $type")
        }
        @Suppress("UNCHECKED_CAST")
        return EnumSet.noneOf(elementType as Class<Nothing>)
    }

    override fun selectPage(tab: Tab) {
        val value = value
        // With no listener on the strip, the tab press is ignored. Otherwise the pager jumps to
        // the tab's position.
        val callback = (value as TabStrip).listener ?: return
        val position = tab.position
        ((callback as TabSelectionHandler).owner as PagerTabsView).viewPager.currentItem = position
    }

    fun getShortAt(position: Int): Short {
        val buffer = value
        // The check is against bytes left after the buffer's position, and a short needs 2 of
        // them. With limit 4, position 3 leaves 4 - 3 = 1 < 2, so the result is -1. A stored short
        // equal to -1 returns the same value.
        return if ((buffer as ByteBuffer).remaining() - position < 2) -1 else buffer.getShort(position)
    }

    override fun getViewByTag(tag: String): View {
        val value = value
        // A tag with no registered factory throws NoSuchElementException. Each successful lookup
        // asks the factory for a fresh view.
        return (value as ConcurrentHashMap<String, ViewFactory>).getOrElse(tag) {
            throw NoSuchElementException()
        }.createView()
    }

    override fun onSessionEvent(eventCode: Int, detail: String?) {
    }

    /**
     * Runs the tab's click action, if any, through the pager owner's dispatcher. Unlike
     * selectPage, it does not change the current page.
     */
    override fun onItemClicked(tab: Tab) {
        val strip = value as TabStrip
        val callback = strip.listener ?: return
        val position = tab.position
        val list = strip.items
        // A strip with no items, an item with no data, or data with no action all end the call
        // without effect.
        if (list != null) {
            val item = list[position] as TabItem?
            val action = if (item == null) null else item.data.action
            if (action != null) {
                val clickHandler = ((callback as TabSelectionHandler).owner as PagerTabsView).clickHandler
                val bindingContext = clickHandler.bindingContext
                val divView = bindingContext.divView
                val actionHandler = divView?.getActionHandler()
                val dispatcher = clickHandler.dispatcher
                val resolver = bindingContext.resolver
                // The action's enabled expression is evaluated against the binding context's
                // resolver at click time. A false result skips the dispatch, and "click" is passed
                // as the action's source.
                if (action.enabled.evaluate(resolver) as Boolean) {
                    dispatcher.handleAction(divView, resolver, action, "click", null, actionHandler)
                }
            }
        }
    }

    /**
     * A later call with the same tag replaces the earlier factory. The int argument is not used.
     */
    override fun putEntry(tag: String, factory: ViewFactory, n: Int) {
        (value as ConcurrentHashMap<String, ViewFactory>).put(tag, factory)
    }

    /**
     * The report is keyed by the data tag of the binding context's view.
     */
    fun recordData(bindingContext: BindingContext, s: String) {
        (value as DataReporter).report(bindingContext.divView.dataTag, s)
    }

    override fun onVolumeChange(view: MediaView, f: Float) {
    }

    /**
     * Completion of Facebook video playback is relayed to the mediation native ad callback, if one
     * is set.
     */
    override fun onComplete(view: MediaView) {
        (value as FacebookRtbNativeAd).nativeAdCallback?.onVideoComplete()
    }

    override fun onPause(view: MediaView) {
    }

    override fun onPlay(view: MediaView) {
    }

    override fun onEnterFullscreen(view: MediaView) {
    }

    override fun onExitFullscreen(view: MediaView) {
    }

    override fun onFullscreenBackground(view: MediaView) {
    }

    override fun onFullscreenForeground(view: MediaView) {
    }

    /**
     * Builds the label from the localized language name plus any role texts from buildFlagsText,
     * joined by joinNonEmpty. The format's own label is used only when both are empty. For "en"
     * with the alternate role bit, the result is "English" joined with the alternate text.
     */
    fun getLanguageLabel(format: TrackFormat): String {
        val language = format.language
        var languageLabel =
            if (!TextUtils.isEmpty(language) && language != "und") {
                // Below API 21, Locale(language) is used; it takes the string as a plain language
                // code rather than a BCP-47 tag.
                var languageLocal = if (PlatformUtil.SDK_INT >= 21) {
                    Locale.forLanguageTag(language)
                } else {
                    Locale(language)
                }
                // The name is written in the display locale of the device rather than in the
                // language itself.
                var languageDisplay =
                    languageLocal.getDisplayName(if (PlatformUtil.SDK_INT >= 24) Locale.getDefault(Locale.Category.DISPLAY) else Locale.getDefault())
                if (!TextUtils.isEmpty(languageDisplay)) {
                    try {
                        // The first code point, not the first char, is upper-cased, so a letter
                        // encoded as a surrogate pair is kept whole. "english" becomes "English".
                        val firstEndIndex = languageDisplay.offsetByCodePoints(0, 1)
                        languageDisplay =
                            (languageDisplay.substring(0, firstEndIndex)
                                .uppercase(
                                    if (PlatformUtil.SDK_INT >= 24) Locale.getDefault(Locale.Category.DISPLAY) else Locale.getDefault()
                                )
                                    + languageDisplay.substring(firstEndIndex))
                    } catch (ex: IndexOutOfBoundsException) {
                    }
                } else {
                    languageDisplay = ""
                }
                languageDisplay
            } else {
                ""
            }
        val buildFlagsText = buildFlagsText(format)
        languageLabel = joinNonEmpty(languageLabel, buildFlagsText)
        // Falls back to the format's label only when both the language name and the role text are
        // empty.
        if (TextUtils.isEmpty(languageLabel)) {
            val label = format.label
            languageLabel = if (!TextUtils.isEmpty(label)) label.toString() else ""
        }
        return languageLabel
    }

    /**
     * Keeps the list ordered by range start. For starts [5, 10] and a new start of 7, the entry
     * goes in at index 1. A new start of 10 goes after the existing 10, because only a strictly
     * greater start stops the scan.
     */
    fun insertSorted(entry: TimedEntry) {
        if (value == null) {
            value = ArrayList<TimedEntry>()
        }

        val list = value as ArrayList<TimedEntry>
        // The scan is linear, so each insert costs O(n).
        for (i in list.indices) {
            val start = list[i].range.start
            val start2 = entry.range.start
            if (start > start2) {
                list.add(i, entry)
                return
            }
        }
        // No existing entry starts later, so the entry goes at the end; this also covers an empty
        // list.
        list.add(entry)
    }

    /**
     * Merges another holder's entries into this sorted list. A null list in the other holder
     * leaves this holder unchanged.
     */
    fun appendAll(other: TaggedHolder) {
        val value = other.value as ArrayList<TimedEntry>?
        if (value == null) {
            return
        }
        // The list is pre-sized to the incoming count; if it already exists, it is kept.
        if (this.value == null) {
            this.value = ArrayList<TimedEntry>(value.size)
        }
        // Each entry goes through insertSorted, so the merged list stays ordered even when the
        // other list is not.
        for (i in value) {
            insertSorted(i)
        }
    }

    /**
     * Maps role-flag bits to localized role names, each appended through joinNonEmpty. Flags with
     * bits 2 and 8 set give the alternate and commentary texts joined into one string.
     */
    fun buildFlagsText(format: TrackFormat): String {
        var string = ""
        val flags = format.roleFlags
        val resources = value as Resources
        string = if ((flags and 2) != 0) {
            resources.getString(R.string.exo_track_role_alternate)
        } else {
            ""
        }
        if ((flags and 4) != 0) {
            string = joinNonEmpty(string, resources.getString(R.string.exo_track_role_supplementary))
        }
        if ((flags and 8) != 0) {
            string = joinNonEmpty(string, resources.getString(R.string.exo_track_role_commentary))
        }
        // Any bit of the 1088 mask adds the closed-captions text, so either of its two bits is
        // enough.
        if ((flags and 1088) != 0) {
            string = joinNonEmpty(string, resources.getString(R.string.exo_track_role_closed_captions))
        }
        return string
    }

    /**
     * Empty arguments are skipped. ("", "A", "B") first sets joined to "A", then formats
     * exo_item_list with "A" and "B". A single non-empty argument is returned unformatted.
     */
    fun joinNonEmpty(vararg strings: String): String {
        var joined = ""
        for (s in strings) {
            if (s.isNotEmpty()) {
                joined = if (TextUtils.isEmpty(joined)) {
                    s
                } else {
                    val value = value
                    (value as Resources).getString(R.string.exo_item_list, joined, s)
                }
            }
        }
        return joined
    }

    /**
     * Kind 7 appends a page to a favorites list or a wallpaper list fragment. Kind 8 saves the
     * user. Any other kind filters and refills the activity's wallpaper list.
     */
    override fun onSuccess(o: Any) {
        if (kind != 7) {
            if (kind != 8) {
                val wallpapers =
                    ((o as WallpaperResponse).data as MutableCollection<Wallpaper>)
                val activity = value as WallpaperActivity
                // Wallpapers matching the predicate built from the activity are removed before the
                // rest are added to allWallpapers.
                val predicate = WallpaperPredicate(activity, 2)
                wallpapers.removeIf(java.util.function.Predicate<Wallpaper?> { obj: Wallpaper? ->
                    predicate.invoke(
                        obj
                    )
                })
                // Ajouter toutes les nouvelles données à la liste originale
                activity.allWallpapers.addAll(wallpapers)

                // Récupérer les IDs des wallpapers déjà affichés
                val displayedWallpaperIds = ArrayList<Int?>()
                // IDs are collected from the list the adapter shows now, before the new submission
                // replaces it.
                val currentAdapter = activity.wallpaperAdapter
                for (wallpaper in currentAdapter.currentList) {
                    displayedWallpaperIds.add(wallpaper.id)
                }

                // Filtrer les wallpapers non affichés, limiter à 1000 éléments maximum
                val filteredWallpapers: MutableList<Wallpaper?> = ArrayList<Wallpaper?>()
                // This is the activity's own list, so the removals below change the activity's
                // state directly.
                val allWallpapers: MutableList<Wallpaper> = activity.allWallpapers

                // parcours inversé
                var i = allWallpapers.size - 1
                // Walks from the end and stops after 1000 picks. Each picked wallpaper leaves
                // allWallpapers, so a later call does not pick it again. With 1500 undisplayed
                // items, the last 1000 are submitted and the first 500 stay.
                while (i >= 0 && filteredWallpapers.size != 1000) {
                    val wallpaper = allWallpapers[i]
                    if (!displayedWallpaperIds.contains(wallpaper.id)) {
                        filteredWallpapers.add(wallpaper)
                        // Removing at i while counting down leaves the indices still to be visited
                        // unchanged.
                        allWallpapers.removeAt(i)
                    }
                    i--
                }

                // Soumettre la nouvelle liste à l'adaptateur
                val adapter = activity.wallpaperAdapter
                // The submitted list runs in the reverse order of allWallpapers and replaces the
                // adapter's current list rather than extending it.
                adapter.submitList(filteredWallpapers)

                // Vérifier si la liste est vide et masquer éventuellement une vue
                if (filteredWallpapers.isEmpty()) {
                    // Only an empty result hides the load-more view; nothing here makes it visible
                    // again.
                    activity.binding.loadMoreView.visibility = View.GONE
                }

            } else {
                val activity = (value as BaseActivity)
                val editor = activity.getSharedPreferences("PREF_RENRITEC", Context.MODE_PRIVATE)
                val user = o as User
                // The user is written as Gson JSON under "user", and apply() saves it
                // asynchronously.
                editor.edit().putString("user", Gson().toJson(user)).apply()
            }
        } else {
            val res = (o as WallpaperResponse)
            // A safe cast tries FavoritesFragment first; any other value is then cast to
            // WallpaperListFragment.
            val favorites = value as? FavoritesFragment
            if (favorites != null) {
                // The favourites list (InfiniteScrollListener) keeps its page and its pending flag
                // under its own names.
                favorites.wallpaperResponse = res
                // The new page goes after the items already shown, and the pending-page flag is
                // cleared so the next request can start.
                favorites.wallpaperAdapter.submitList(favorites.wallpaperAdapter.currentList + res.data)
                favorites.nextPageRequested = false
                favorites.binding.swipeRefreshLayout.isRefreshing = false
                return
            }
            val fragment = value as WallpaperListFragment
            fragment.response = res
            val newWallpapers = res.data
            // A new list is built because the adapter compares lists on submit; the current list
            // is copied and the new page is appended.
            val combined = arrayListOf<Wallpaper>().apply {
                addAll(fragment.wallpaperAdapter.currentList)
                addAll(newWallpapers)
            }
            // The loading flag is cleared before submit, so scrolling can request the next page.
            fragment.loading = false
            fragment.wallpaperAdapter.submitList(combined)
            fragment.binding.swipeRefresh.isRefreshing = false
        }
    }

    override fun toString(): String {
        if (kind == 26) {
            // Kind 26 prints one entry per line, each ending in a newline; a list that was never
            // created prints as "". Other kinds use Object's toString.
            val entries = value as ArrayList<TimedEntry>?
            if (entries == null) {
                return ""
            }
            val builder = StringBuilder()
            for (entry in entries) {
                builder.append(entry.toString())
                builder.append('\n')
            }
            return builder.toString()
        }
        return super.toString()
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        if (kind == 13) {
            // The incoming top inset is kept so the insets are rebuilt only if newTop ends up
            // different from it.
            val originalTop = insets.systemWindowInsetTop
            val delegate = value as androidx.appcompat.app.StatusGuardDelegate
            var newTop = insets.systemWindowInsetTop
            var showStatusGuard = false
            val actionModeView = delegate.actionModeView
            if (actionModeView != null && actionModeView.layoutParams is ViewGroup.MarginLayoutParams) {
                val layoutParams = delegate.actionModeView.layoutParams as ViewGroup.MarginLayoutParams
                var layoutChanged = true
                if (delegate.actionModeView.isShown) {
                    // Both scratch Rects are created once and reused on later calls.
                    if (delegate.tempRect1 == null) {
                        delegate.tempRect1 = Rect()
                        delegate.tempRect2 = Rect()
                    }
                    val insetsRect = delegate.tempRect1
                    val localInsets = delegate.tempRect2
                    insetsRect.set(insets.systemWindowInsetLeft, insets.systemWindowInsetTop, insets.systemWindowInsetRight, insets.systemWindowInsetBottom)
                    val subDecor = delegate.subDecor
                    // From API 29 the compat helper is used; below that, the hidden View method is
                    // looked up by reflection.
                    if (Build.VERSION.SDK_INT >= 29) {
                        ViewUtils.computeFitSystemWindows(subDecor, insetsRect, localInsets)
                    } else {
                        // The tried flag limits the reflective lookup to one attempt per process,
                        // even if it fails. A failed lookup leaves method null.
                        if (!FitSystemWindowsLookup.tried) {
                            FitSystemWindowsLookup.tried = true
                            try {
                                FitSystemWindowsLookup.method = View::class.java.getDeclaredMethod("computeFitSystemWindows", Rect::class.java, Rect::class.java)
                                if (!FitSystemWindowsLookup.method.isAccessible) {
                                    FitSystemWindowsLookup.method.isAccessible = true
                                }
                            } catch (e: NoSuchMethodException) {
                                Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                            }
                        }
                        // If the method is missing or the call throws, insetsRect keeps the raw
                        // system insets as the margins.
                        val method = FitSystemWindowsLookup.method
                        if (method != null) {
                            try {
                                method.invoke(subDecor, insetsRect, localInsets)
                            } catch (e: Exception) {
                                Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                            }
                        }
                    }
                    val marginTop = insetsRect.top
                    val marginLeft = insetsRect.left
                    val marginRight = insetsRect.right
                    val subDecorView = delegate.subDecor
                    // Root insets give the guard's side margins. Without them, for example before
                    // the view is attached, both margins are 0.
                    val rootInsets = ViewCompat.getRootWindowInsets(subDecorView)
                    val rootLeft = if (rootInsets == null) 0 else rootInsets.systemWindowInsetLeft
                    val rootRight = if (rootInsets == null) 0 else rootInsets.systemWindowInsetRight
                    val marginsChanged: Boolean
                    // Margins are written back only when they differ, and only then does
                    // delegate.actionModeView get its layout params set again.
                    if (layoutParams.topMargin == marginTop && layoutParams.leftMargin == marginLeft
                        && layoutParams.rightMargin == marginRight
                    ) {
                        marginsChanged = false
                    } else {
                        layoutParams.topMargin = marginTop
                        layoutParams.leftMargin = marginLeft
                        layoutParams.rightMargin = marginRight
                        marginsChanged = true
                    }
                    val context = delegate.context
                    // A guard is created only for a positive top margin and only once. It starts
                    // GONE, and the visibility step at the end shows it.
                    if (marginTop > 0 && delegate.statusGuard == null) {
                        val guardView = View(context)
                        delegate.statusGuard = guardView
                        guardView.visibility = View.GONE
                        // The guard's height equals the action mode view's new top margin.
                        val params = FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51)
                        params.leftMargin = rootLeft
                        params.rightMargin = rootRight
                        delegate.subDecor.addView(delegate.statusGuard, -1, params)
                    } else {
                        // An existing guard has its height and side margins updated only when one
                        // of them differs, which avoids needless layout passes.
                        val guardView = delegate.statusGuard
                        if (guardView != null) {
                            val guardParams = guardView.layoutParams as ViewGroup.MarginLayoutParams
                            val height = guardParams.height
                            val topMargin = layoutParams.topMargin
                            if (height != topMargin || guardParams.leftMargin != rootLeft
                                || guardParams.rightMargin != rootRight
                            ) {
                                guardParams.height = topMargin
                                guardParams.leftMargin = rootLeft
                                guardParams.rightMargin = rootRight
                                delegate.statusGuard.layoutParams = guardParams
                            }
                        }
                    }
                    val currentGuard = delegate.statusGuard
                    showStatusGuard = currentGuard != null
                    // The color is picked only while the guard is not yet visible, so it is not
                    // recomputed on every insets pass.
                    if (currentGuard != null && currentGuard.visibility != View.VISIBLE) {
                        val guard = delegate.statusGuard
                        // Light status bar (0x2000) picks the other guard color
                        guard.setBackgroundColor(
                            if ((guard.windowSystemUiVisibility and 0x2000) != 0)
                                ContextCompat.getColor(context, R.color.abc_decor_view_status_guard_light) else ContextCompat.getColor(context, R.color.abc_decor_view_status_guard)
                        )
                    }
                    // When the guard is shown and delegate.overlayActionMode is false, the top inset
                    // is consumed by setting it to 0.
                    if (!delegate.overlayActionMode && showStatusGuard) {
                        newTop = 0
                    }
                    layoutChanged = marginsChanged
                } else {
                    // When delegate.actionModeView is not shown, its top margin drops to 0, and its
                    // layout params are reset only if the margin was nonzero.
                    if (layoutParams.topMargin != 0) {
                        layoutParams.topMargin = 0
                    } else {
                        layoutChanged = false
                    }
                }
                if (layoutChanged) {
                    delegate.actionModeView.layoutParams = layoutParams
                }
            }
            // Visibility follows showStatusGuard, which stays false when the action mode view is
            // absent or hidden.
            val statusGuard = delegate.statusGuard
            if (statusGuard != null) {
                statusGuard.visibility = if (showStatusGuard) View.VISIBLE else View.GONE
            }
            // Only a changed top inset produces a copy; the left, right and bottom insets are
            // passed on unchanged.
            return ViewCompat.onApplyWindowInsets(
                view,
                if (originalTop != newTop) insets.replaceSystemWindowInsets(insets.systemWindowInsetLeft, newTop, insets.systemWindowInsetRight, insets.systemWindowInsetBottom) else insets
            )
        }
        // For other kinds, `value` is an InsetsHandler, and the insets are copied into its
        // behavior object.
        val handler = value as InsetsHandler
        val impl = insets
        val systemBars = impl.getInsets(7)
        val gestureInsets = impl.getInsets(32)
        val top = systemBars.top
        val behavior = handler.behavior as zv
        // The top of the inset group queried with 7 is stored on the behavior before any other
        // field changes.
        behavior.i = top
        val paddingBottom = view.paddingBottom
        val paddingLeft = view.paddingLeft
        val paddingRight = view.paddingRight
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
        val applyGestureInset = handler.applyGestureInset
        // Only when the handler's applyGestureInset flag is true is the bottom of the inset group
        // queried with 32 copied to the behavior.
        if (applyGestureInset) {
            behavior.g = gestureInsets.bottom
        }
        if (applyGestureInset && behavior.A != null) {
            val offset = behavior.a()
            // If behavior.a is true, the result is bounded below by behavior.l. For z = 100,
            // offset 30 and l = 80, o is max(70, 80) = 80. If a is false, o is 70.
            if (behavior.a) {
                behavior.o = Math.max(behavior.z - offset, behavior.l)
            } else {
                behavior.o = behavior.z - offset
            }
            // When s equals 4, the view referenced by A, if it is still there, is asked to lay out
            // again.
            if (behavior.s == 4) {
                val target = behavior.A.get() as View?
                if (target != null) {
                    target.requestLayout()
                }
            }
        }
        // The insets are returned unchanged, so views further down still see them.
        return insets
    }

    /**
     * Hands the stream to the caller and clears the holder. A second call returns null, so the
     * stream is handed out at most once.
     */
    fun takeStream(): InputStream? {
        val stream = value as InputStream?
        value = null
        return stream
    }

}
