/*
 * Keeps one integer kind and two untyped slots, primary and secondary, and uses them to act as
 * many different callback and adapter objects. Each constructor picks a kind and fills the slots.
 * Each interface method then casts the slots to the types its role needs and either does the work
 * itself or forwards to primary. A holder can therefore only serve the methods that match how it
 * was built, and calling any other method fails on a cast. The SQL helpers, the analytics call,
 * the load-event relays and the reCAPTCHA continuation share no state beyond these two slots.
 */
package app.dispatch

import activity.ActivityAttachListener
import activity.WindowCallback

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ResolveInfo
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.media.MediaCodec
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.View
import android.widget.EditText

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.room.RoomSQLiteQuery
import androidx.work.impl.WorkDatabase_Impl

import appcore.AppHandle

import auth.AuthException

import androidx.browser.customtabs.CustomTabsIntent.Builder as TabIntentBuilder

import callback.AdCallbackWrapper
import callback.VariableObserver

import io.reactivex.rxjava3.functions.Consumer as ErrorConsumer

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzadk
import com.google.android.gms.internal.firebase_auth_api.zzag
import com.google.android.gms.internal.firebase_auth_api.zzagm
import com.google.android.gms.internal.firebase_auth_api.zzx
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.internal.ViewUtils
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaException
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.internal.GenericIdpActivity
import com.google.firebase.auth.internal.RecaptchaActivity
import com.monetization.ads.exo.drm.u_2
import com.yandex.mobile.ads.common.BidderTokenLoadListener

import common.AdLog

import config.ManagerConfig

import consumer.ValueConsumer

import context.ContextHolder

import diagnostics.ErrorSink

import io.reactivex.rxjava3.disposables.Disposable as DisposableHandle

import emoji.EmojiCallback
import emoji.EmojiGlyph
import emoji.EmojiSpannable
import emoji.GlyphSpan

import io.reactivex.rxjava3.exceptions.CompositeException as CompositeError

import androidx.media3.common.util.HandlerWrapper as TaskHandler

import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList

import lifecycle.LifecycleCallback

import media.LoadData
import media.LoadErrorTask
import media.LoadInfo
import media.MediaPeriodKey
import media.MediaSourceEvents

import observer.SingleResultObserver

import operators.CallbackSingle

import playback.LoadEventTask
import playback.MediaSourceHolder
import playback.MediaSourceRegistry

import provider.AppUpdateProvider

import recaptcha.SiteKeyCache

import script.ScriptVariable

import state.StateFlags

import subscription.Subscription

import tasks.AdapterInitTask
import tasks.UrlTask

import textinput.EmojiEditableFactory
import textinput.EmojiWatcher

import transition.ResourceTransition
import transition.TransitionTarget

import updates.ContextProvider
import updates.UpdateCallback

import variables.VariableSource
import variables.VariableStore

class TaggedHolder : ResourceTransition,
    com.velvovik.adapters.exchange.rendering.mraid.methods.network.b_2,
    com.velvovik.adapters.exchange.rendering.loading.b_2, BidderTokenLoadListener,
    ActivityAttachListener, com.velvovik.mediation.b_2, OnApplyWindowInsetsListener, AppUpdateProvider,
    OnCompleteListener<Any?>, Continuation<Any?, Any?>, SingleResultObserver, MediaSourceEvents, StateFlags,
    EmojiCallback, VariableStore {
    /**
     * Selects the branch in onComplete, onSubscribe, onSuccess and onError, and tells which
     * constructor filled the slots. The values set here include 11, 12, 19, 21, 24, 27 and 29.
     */
    @JvmField
    val kind: Int

    /**
     * Main collaborator for the current kind: a database, activity, listener, observer, store or
     * cached instance. Methods that write it (onFilterText, logEvent, clear) change what later
     * calls see.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second collaborator for the current kind, such as an inserter, weak activity reference,
     * config, consumer holder or cached Method.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * The value arguments come secondary first and primary second, the reverse of the next
     * constructor.
     */
    constructor(kind: Int, secondaryValue: Any?, primaryValue: Any?) {
        this.kind = kind
        primary = primaryValue
        secondary = secondaryValue
    }

    /**
     * Stores the two values in primary-then-secondary order; flag is not stored.
     */
    constructor(primaryValue: Any?, secondaryValue: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        primary = primaryValue
        secondary = secondaryValue
    }

    /**
     * Pairs the database with a RecordInserter whose second argument depends on kind: 1 gives 1, 2
     * gives 3, 3 gives 6, and any other kind gives 0. For example, kind 2 builds
     * RecordInserter(database, 3). insertInTransaction relies on secondary being this inserter.
     */
    constructor(database: WorkDatabase_Impl, kind: Int) {
        this.kind = kind
        primary = database
        when (kind) {
            1 -> secondary = RecordInserter(database, 1)
            2 -> secondary = RecordInserter(database, 3)
            3 -> secondary = RecordInserter(database, 6)
            else -> secondary = RecordInserter(database, 0)
        }
    }

    /**
     * The activity is held through a WeakReference, so this holder does not keep it from being
     * collected; getActivity reads it back and may get null.
     */
    constructor(application: Application, activity: Activity) {
        kind = 12
        primary = application
        secondary = WeakReference<Activity>(activity)
    }

    /**
     * Attaches an EmojiWatcher to the field and switches the field's editable factory to the
     * shared EmojiEditableFactory, which is created lazily on first use.
     */
    constructor(editText: EditText) {
        kind = 29
        primary = editText
        val watcher = EmojiWatcher(editText)
        secondary = watcher
        editText.addTextChangedListener(watcher)
        // Double-checked creation: the outer test skips the lock once the factory exists, and the
        // inner test stops two threads that both passed the outer test from each creating one.
        if (EmojiEditableFactory.instance == null) {
            synchronized(EmojiEditableFactory.lock) {
                if (EmojiEditableFactory.instance == null) {
                    val editableFactory = EmojiEditableFactory()
                    try {
                        // initialize=false loads the class without running its static
                        // initializers; if the lookup throws, watcherClass keeps its previous
                        // value and creation continues.
                        EmojiEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            EmojiEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // The change watcher class is optional.
                    }
                    // Published after the lookup, so the instance is set whether or not the
                    // watcher class was found.
                    EmojiEditableFactory.instance = editableFactory
                }
            }
        }
        // Only editables the field creates after this call come from the new factory.
        editText.setEditableFactory(EmojiEditableFactory.instance)
    }

    /**
     * Both slots stay null; onFilterText fills primary on its first call.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * q() returns the id stored here and h() returns this ManagerConfig.
     */
    constructor(managerId: String) {
        kind = 11
        primary = managerId
        secondary = ManagerConfig(24, false)
    }

    /**
     * Keeps the crypto info next to a Pattern that starts with both counts at 0.
     */
    constructor(cryptoInfo: MediaCodec.CryptoInfo) {
        kind = 27
        primary = cryptoInfo
        secondary = MediaCodec.CryptoInfo.Pattern(0, 0)
    }

    /**
     * kind 21 stores the boxed value 1 in both slots, kind 24 stores two empty Rects, and every
     * other kind gets a main-thread Handler plus an empty LinkedList.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            21 -> {
                val integer = 1
                primary = integer
                secondary = integer
            }

            24 -> {
                primary = Rect()
                secondary = Rect()
            }

            else -> {
                // Bound to the main looper, so work posted to it runs on the main thread whichever
                // thread builds the holder.
                primary = Handler(Looper.getMainLooper())
                secondary = LinkedList<Any?>()
            }
        }
    }

    /**
     * Returns true on both paths. A glyph whose flags include bit 4 adds no span; otherwise one
     * GlyphSpan is added over start..end. All spans go into a single spannable that is created on
     * the first call and reused for every later glyph.
     */
    override fun onFilterText(
        charSequence: CharSequence,
        start: Int,
        end: Int,
        glyph: EmojiGlyph
    ): Boolean {
        if ((glyph.flags and 4) > 0) return true
        if (primary == null) {
            // Input that is already Spannable is wrapped as it is; any other text is first copied
            // into a SpannableString.
            primary = EmojiSpannable(
                charSequence as? Spannable
                    ?: SpannableString(charSequence)
            )
        }
        val span = GlyphSpan(glyph)
        (primary as EmojiSpannable).setSpan(span, start, end, 33)
        return true
    }

    /**
     * Wraps the bitmap in a BitmapDrawable built with the target view's Resources, then hands the
     * drawable to the transition in primary and returns its answer.
     */
    override fun onResourceReady(resource: Any?, target: TransitionTarget): Boolean {
        val resources: Resources? = (target.view as View).resources
        val bitmapDrawable: BitmapDrawable = BitmapDrawable(
            resources,
            resource as Bitmap?
        )
        return (primary as ResourceTransition).onResourceReady(bitmapDrawable, target)
    }

    /**
     * Lists the work_spec_id of every dependency row whose prerequisite_id equals s. A null s is
     * bound as NULL, and because SQL equality with NULL is never true, the list is then empty.
     */
    fun findDependentIds(
        s: String?
    ): ArrayList<String> {
        // acquire takes a statement from Room's pool; the finally block releases it back after the
        // cursor is closed.
        val statement: RoomSQLiteQuery =
            RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1)
        if (s == null) statement.bindNull(1)
        else statement.bindString(1, s)
        (primary as WorkDatabase_Impl).assertNotSuspendingTransaction()
        val db: Cursor =
            ((primary as WorkDatabase_Impl).query(statement))
        try {
            // Sizing the list from the cursor count avoids regrowing it while rows are copied.
            val arrayList: ArrayList<String> = ArrayList<String>(db.count)
            while (db.moveToNext()) {
                arrayList.add(db.getString(0))
            }
            return arrayList
        } finally {
            db.close()
            statement.release()
        }
    }

    /**
     * setTransactionSuccessful() runs only if insert returns normally. endTransaction() runs
     * on both the success and the exception path.
     */
    fun insertInTransaction(workSpec: WorkRecord) {
        // Requires a holder built with the database constructor, so that secondary is the matching
        // RecordInserter.
        val db = primary as WorkDatabase_Impl
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            (secondary as RecordInserter).insert(workSpec)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun logEvent(content: Bundle, eventName: String) {
        // FirebaseAnalytics is reached through reflection and cached on first use.
        if (primary == null) {
            // The context comes from the ServiceLocator's context service. Reflection failures
            // propagate to the caller as declared in @Throws.
            val analytics: Any? = FirebaseAnalytics::class.java.getMethod("getInstance", Context::class.java)
                .invoke(null, com.velvovik.internal.services.ServiceLocator.contextService.getContext())
            // From here on, primary holds the analytics instance and secondary holds the logEvent
            // Method, so later calls skip the lookup.
            primary = analytics!!
            secondary = FirebaseAnalytics::class.java.getMethod("logEvent", String::class.java, Bundle::class.java)
        }
        val analytics = primary
        if (analytics != null) {
            // The cached Method takes the name first and the bundle second, matching the getMethod
            // signature above.
            val method = secondary as Method?
            if (method != null) {
                method.invoke(analytics, eventName, content)
            }
        }
    }

    /**
     * After this, logEvent resolves FirebaseAnalytics again on its next call, and methods that
     * cast a slot to a non-null type fail.
     */
    fun clear() {
        primary = null
        secondary = null
    }

    /**
     * Hands the bidding unit, the request and the token to SdkExecutor inside an AdapterInitTask
     * built with the value 7.
     */
    override fun onBidderTokenLoaded(bidderToken: String) {
        com.velvovik.sdk.base.SdkExecutor.post(
            AdapterInitTask(
                7,
                primary as com.velvovik.adapters.yandex.YandexBiddingUnit,
                secondary as com.velvovik.internal.bidding.BiddingRequest,
                bidderToken
            )
        )
    }

    /**
     * Hands the unit and the failure reason to SdkExecutor inside a DispatchTask built with the
     * value 4.
     */
    override fun onBidderTokenFailedToLoad(failureReason: String) {
        com.velvovik.sdk.base.SdkExecutor.post(
            com.velvovik.adapters.exchange.rendering.views.webview.mraid.DispatchTask(
                4,
                primary as com.velvovik.adapters.yandex.YandexBiddingUnit,
                failureReason
            )
        )
    }

    override fun a() {
        AdLog.log(3, "g", "Expand failed")
    }

    /**
     * c_2.k decides from type which path runs. When it returns true, the URL goes to the
     * controller's video view. Otherwise the controller's context is required: a null context is
     * only logged, and a non-null one gets a UrlTask posted to the main thread with the
     * AdCallbackWrapper from primary.
     */
    override fun a(url: String?, type: String?) {
        val isVideo = com.velvovik.adapters.exchange.rendering.utils.helpers.c_2.k(type)
        val controller: VideoActionController = secondary as VideoActionController
        if (isVideo) {
            (controller.videoView as com.velvovik.adapters.exchange.rendering.views.webview.mraid.d_2)
                .playVideo(url)
        } else {
            val context: Context? = controller.context as Context?
            if (context == null) {
                AdLog.LogWhenDebug("g", "Context is null")
            } else {
                Handler(Looper.getMainLooper()).post(
                    UrlTask(controller, url, context, primary as AdCallbackWrapper, 10)
                )
            }
        }
    }

    /**
     * Handles a failed download of the script named in primary. It logs the reason, removes the
     * file's preference entry, deletes any partly written file and drops the name from c_2.b.
     */
    override fun b(reason: String?) {
        val builder = StringBuilder("Can't download script ")
        val fileName = primary as String
        AdLog.LogWhenDebug(
            "JsScriptsDownloader",
            builder.append(fileName).append("(").append(reason).append(")").toString()
        )
        val storage = secondary as com.velvovik.adapters.exchange.rendering.sdk.scripts.a_2
        (storage.a as SharedPreferences).edit().remove(fileName).apply()
        val file = File(storage.b as File, fileName)
        // Exceptions from delete are swallowed, so the name is still removed from c_2.b below.
        try {
            if (file.delete()) {
                AdLog.log(4, "JsScriptsStorage", "Not fully downloaded file removed.")
            }
        } catch (e: Throwable) {
        }
        com.velvovik.adapters.exchange.rendering.sdk.c_2.b.remove(fileName)
    }

    /**
     * Handles a finished download. It marks the file name true in the preferences held in
     * secondary, calls t() on b_2.c(context) when d_2.a() returns a context, and then drops the
     * name from c_2.b.
     */
    override fun d(result: String?) {
        val fileName = primary as String
        AdLog.log(4, "JsScriptsDownloader", "JS scripts saved: $fileName")
        ((secondary as com.velvovik.adapters.exchange.rendering.sdk.scripts.a_2).a as SharedPreferences)
            .edit().putBoolean(fileName, true).apply()
        val context: Context? = com.velvovik.adapters.exchange.rendering.sdk.d_2.a()
        if (context != null) {
            com.velvovik.adapters.exchange.rendering.sdk.b_2.c(context).t()
        }
        // Both b and d remove the name, so the entry in c_2.b is cleared after either outcome.
        com.velvovik.adapters.exchange.rendering.sdk.c_2.b.remove(fileName)
    }

    /**
     * Opens the URI from the task's result for the sign-in activity in primary. kind 16 serves
     * GenericIdpActivity and every other kind serves RecaptchaActivity. A Custom Tab is used when
     * a Custom Tabs service exists, a plain VIEW intent carrying the application id from secondary
     * is used otherwise, and zzadk.zzb is called when no VIEW handler exists at all.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            16 -> {
                val intent = Intent("android.intent.action.VIEW")
                val activity = primary as GenericIdpActivity
                // The probe intent carries no data, so this only asks whether any activity handles
                // VIEW.
                val info: ResolveInfo? = activity.packageManager.resolveActivity(intent, 0)
                val applicationId = secondary as String?
                if (info != null) {
                    val services: List<ResolveInfo>? = activity.packageManager
                        .queryIntentServices(Intent("android.support.customtabs.action.CustomTabsService"), 0)
                    // A null or empty service list sends the URI to a browser intent instead of a
                    // Custom Tab.
                    if (services != null && !services.isEmpty()) {
                        val tabIntent = TabIntentBuilder().build()
                        Log.i("GenericIdpActivity", "Opening IDP Sign In link in a custom chrome tab.")
                        tabIntent.launchUrl(activity, task.result as Uri)
                    } else {
                        val browserIntent = Intent("android.intent.action.VIEW", task.result as Uri?)
                        browserIntent.putExtra("com.android.browser.application_id", applicationId)
                        Log.i("GenericIdpActivity", "Opening IDP Sign In link in a browser window.")
                        // Both flags are added before startActivity; in this branch the Custom Tab
                        // path adds no flags.
                        browserIntent.addFlags(1073741824)
                        browserIntent.addFlags(268435456)
                        activity.startActivity(browserIntent)
                    }
                } else {
                    Log.e("GenericIdpActivity", "Device cannot resolve intent for: android.intent.action.VIEW")
                    zzadk.zzb(activity, applicationId)
                }
            }

            else -> {
                val activity = primary as RecaptchaActivity
                val intent = Intent("android.intent.action.VIEW")
                val info: ResolveInfo? = activity.packageManager.resolveActivity(intent, 0)
                val applicationId = secondary as String?
                if (info != null) {
                    val services: List<ResolveInfo>? = activity.packageManager
                        .queryIntentServices(Intent("android.support.customtabs.action.CustomTabsService"), 0)
                    if (services != null && !services.isEmpty()) {
                        val tabIntent = TabIntentBuilder().build()
                        // Unlike the GenericIdpActivity branch, this branch adds the same two
                        // flags to the Custom Tab's own intent before launching it.
                        val launchIntent: Intent = tabIntent.intent
                        launchIntent.addFlags(1073741824)
                        launchIntent.addFlags(268435456)
                        tabIntent.launchUrl(activity, task.result as Uri)
                    } else {
                        val browserIntent = Intent("android.intent.action.VIEW", task.result as Uri?)
                        browserIntent.putExtra("com.android.browser.application_id", applicationId)
                        browserIntent.addFlags(1073741824)
                        browserIntent.addFlags(268435456)
                        activity.startActivity(browserIntent)
                    }
                } else {
                    Log.e("RecaptchaActivity", "Device cannot resolve intent for: android.intent.action.VIEW")
                    zzadk.zzb(activity, applicationId)
                }
            }
        }
    }

    /**
     * Null until onFilterText has created the spannable.
     */
    override fun getSpannable(): Any? {
        return primary as EmojiSpannable?
    }

    /**
     * The context is reached through the provider's source holder, and AppUpdateManagerFactory
     * builds a new manager from it.
     */
    override fun createAppUpdateManager(): Any {
        val context: Context = ((primary as ContextProvider).source as ContextHolder).context
        return AppUpdateManagerFactory.create(context)
    }

    /**
     * A null primary, for example after clear, is reported as ActivityNotFoundException instead of
     * being returned.
     */
    fun getApplication(): Application {
        val application = primary as Application?
        if (application == null) {
            throw ActivityNotFoundException()
        }
        return application
    }

    override fun onViewAttached(activity: Activity, callback: WindowCallback) {}

    override fun openStream(path: String, errors: ErrorSink, observer: VariableObserver): Subscription {
        return (primary as VariableStore).openStream(path, errors, observer)
    }

    override fun onActivityAttached(activity: Activity, callback: LifecycleCallback) {}

    fun getActivity(): Activity? {
        // Null once the activity has been collected.
        return (secondary as WeakReference<*>).get() as Activity?
    }

    /**
     * Shifts the window index by the holder's windowOffset and maps the period key into the
     * holder's period uid space. Example: windowOffset 3, windowIndex 2, a key with windowSequence
     * 5, and a key in periodIds with windowSequence 5 give (5, key with periodUid Pair(holder.uid,
     * old periodUid)). A null key gives (5, null).
     */
    fun resolveOffsetPair(windowIndex: Int, periodKey: MediaPeriodKey?): Pair<Int, MediaPeriodKey?>? {
        val holder = primary as MediaSourceHolder
        var resolved: MediaPeriodKey? = null
        if (periodKey != null) {
            var i = 0
            while (true) {
                if (i < holder.periodIds.size) {
                    if ((holder.periodIds[i] as MediaPeriodKey).windowSequence == periodKey.windowSequence) {
                        // Only the first key with a matching windowSequence is used; the new
                        // periodUid pairs the holder's uid with the incoming period uid.
                        resolved = periodKey.withPeriodUid(
                            Pair.create(
                                holder.uid as Any?,
                                periodKey.periodUid as Any?
                            )
                        )
                        break
                    }
                    i++
                } else {
                    break
                }
            }
            // Null only when a key was given but none in periodIds matched; the event callbacks
            // below then post nothing.
            if (resolved == null) return null
        }
        return Pair.create(windowIndex + holder.windowOffset, resolved)
    }

    /**
     * Each load callback posts to the registry's event handler only when the period resolves, and
     * marks the event type with a different integer: started 1, completed 0, upstream completed 2,
     * error 3 and upstream canceled 12.
     */
    override fun onLoadStarted(windowIndex: Int, periodKey: MediaPeriodKey?, loadInfo: LoadInfo, loadData: LoadData) {
        resolveOffsetPair(windowIndex, periodKey)?.let {
            ((secondary as MediaSourceRegistry).eventHandler as TaskHandler)
                .post(LoadEventTask(this, it, loadInfo, loadData, 1))
        }
    }

    override fun onLoadCompleted(windowIndex: Int, periodKey: MediaPeriodKey?, loadInfo: LoadInfo, loadData: LoadData) {
        resolveOffsetPair(windowIndex, periodKey)?.let {
            ((secondary as MediaSourceRegistry).eventHandler as TaskHandler)
                .post(LoadEventTask(this, it, loadInfo, loadData, 0))
        }
    }

    override fun onLoadError(
        windowIndex: Int,
        periodKey: MediaPeriodKey?,
        loadInfo: LoadInfo,
        loadData: LoadData,
        error: IOException?,
        wasCanceled: Boolean
    ) {
        // The IOException and the canceled flag are passed on unchanged, together with the
        // resolved pair.
        resolveOffsetPair(windowIndex, periodKey)?.let {
            ((secondary as MediaSourceRegistry).eventHandler as TaskHandler).post(
                LoadErrorTask(
                    this,
                    it,
                    loadInfo,
                    loadData,
                    error,
                    wasCanceled,
                    3
                )
            )
        }
    }

    override fun q(): String {
        return primary as String
    }

    override fun h(): ManagerConfig {
        return (secondary as ManagerConfig)
    }

    /**
     * Scripts in secondary take precedence; the store in primary is consulted only when secondary
     * returns null, and the result is null when neither has the name.
     */
    override fun getScript(name: String): ScriptVariable? {
        return (secondary as VariableSource).lookupScript(name)
            ?: (primary as VariableStore).getScript(name)
    }

    /**
     * Setting callbacks, finishing and releasing all forward to the store in primary.
     */
    override fun setCallback(callback: ScriptVariable) {
        (primary as VariableStore).setCallback(callback)
    }

    override fun addCallback(callback: UpdateCallback) {
        (primary as VariableStore).addCallback(callback)
    }

    override fun onFinish() {
        (primary as VariableStore).onFinish()
    }

    override fun onUpstreamLoadCanceled(
        windowIndex: Int,
        periodKey: MediaPeriodKey?,
        loadData: LoadData
    ) {
        resolveOffsetPair(windowIndex, periodKey)?.let {
            ((secondary as MediaSourceRegistry).eventHandler as TaskHandler).post(
                u_2(
                    12,
                    this,
                    it,
                    loadData
                )
            )
        }
    }

    override fun onUpstreamLoadCompleted(
        windowIndex: Int,
        periodKey: MediaPeriodKey?,
        loadInfo: LoadInfo,
        loadData: LoadData
    ) {
        resolveOffsetPair(windowIndex, periodKey)?.let {
            ((secondary as MediaSourceRegistry).eventHandler as TaskHandler).post(
                LoadEventTask(
                    this,
                    it,
                    loadInfo,
                    loadData,
                    2
                )
            )
        }
    }

    override fun onReset() {}

    /**
     * Forwards to the observer in primary whatever the kind.
     */
    override fun onSubscribe(disposable: DisposableHandle) {
        when (kind) {
            19 -> (primary as SingleResultObserver).onSubscribe(disposable)
            else -> (primary as SingleResultObserver).onSubscribe(disposable)
        }
    }

    /**
     * kind 19 passes the value straight through. For other kinds, the ValueConsumer in secondary
     * sees the value first; if it throws, the error is logged and sent downstream through onError,
     * and onSuccess is skipped, so the downstream observer gets exactly one terminal signal.
     */
    override fun onSuccess(value: Any?) {
        when (kind) {
            19 -> (primary as SingleResultObserver).onSuccess(value)
            else -> {
                val observer: SingleResultObserver =
                    primary as SingleResultObserver
                try {
                    ((secondary as CallbackSingle).callback as ValueConsumer).accept(value)
                } catch (th: Throwable) {
                    AdLog.logException(th)
                    observer.onError(th)
                    return
                }
                observer.onSuccess(value)
            }
        }
    }

    override fun onError(error: Throwable) {
        when (kind) {
            // The error consumer runs before the downstream observer. If the consumer itself
            // throws, downstream gets a CompositeError holding the original error and the
            // consumer's failure; otherwise it gets the original error alone.
            19 -> {
                try {
                    ((secondary as CallbackSingle).callback as ErrorConsumer<Throwable>).accept(error)
                } catch (e: Throwable) {
                    AdLog.logException(e)
                    (primary as SingleResultObserver).onError(CompositeError(error, e))
                    return
                }
                (primary as SingleResultObserver).onError(error)
            }

            else -> {
                (primary as SingleResultObserver).onError(error)
            }
        }
    }

    /**
     * Reads long_value for key. The result is null when no row matches or the column is NULL;
     * otherwise only the first row is used. A null key is bound as NULL and so matches nothing.
     */
    fun getLongPreference(key: String?): Long? {
        val statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1)
        if (key == null) statement.bindNull(1)
        else statement.bindString(1, key)
        (primary as WorkDatabase_Impl).assertNotSuspendingTransaction()
        val db: Cursor =
            ((primary as WorkDatabase_Impl).query(statement))
        try {
            return if (db.moveToFirst() && !db.isNull(0)) java.lang.Long.valueOf(
                db.getLong(
                    0
                )
            ) else null
        } finally {
            db.close()
            statement.release()
        }
    }

    override fun onDispose() {}

    /**
     * DISTINCT collapses repeated tags, so each tag of the work spec appears once; a null id
     * yields an empty list.
     */
    fun findTags(s: String?): ArrayList<String> {
        val statement: RoomSQLiteQuery =
            RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1)
        if (s == null) statement.bindNull(1)
        else statement.bindString(1, s)
        (primary as WorkDatabase_Impl).assertNotSuspendingTransaction()
        val db: Cursor =
            ((primary as WorkDatabase_Impl).query(statement))
        try {
            val arrayList1: ArrayList<String> = ArrayList<String>(db.count)
            while (db.moveToNext()) {
                arrayList1.add(db.getString(0))
            }
            return arrayList1
        } finally {
            db.close()
            statement.release()
        }
    }

    /**
     * Both validity checks and isTransient return constant false.
     */
    override fun isInvalid(): Boolean {
        return false
    }

    override fun isValid(): Boolean {
        return false
    }

    override val isTransient: Boolean
        get() {
            return false
        }

    override fun onRelease() {
        (primary as VariableStore).onRelease()
    }

    /**
     * Turns the project config task into a reCAPTCHA client task for the tenant in primary,
     * returning a failed task at each step that cannot continue. A failed input task becomes an
     * AuthException carrying its message; checkNotNull throws NullPointerException when the
     * exception or its message is null.
     */
    @Throws(ApiException::class, RecaptchaException::class)
    override fun then(task: Task<Any?>): Any? {
        if (!task.isSuccessful) {
            return Tasks.forException<Any?>(
                AuthException(
                    Preconditions.checkNotNull(
                        Preconditions.checkNotNull(task.exception).message
                    )
                )
            )
        }
        val config: zzagm = task.result as zzagm
        val siteKeyPath: String? = config.zza()
        // When zzag.zzc returns true for the site-key path, fails with the tenant from primary in
        // the message.
        if (zzag.zzc(siteKeyPath)) {
            return Tasks.forException<Any?>(
                AuthException(
                    "No Recaptcha Enterprise siteKey configured for tenant/project " +
                        primary as String?
                )
            )
        }
        // Only a path that splits on '/' into exactly four parts yields a key, the fourth part.
        // For example "a/b/c/d" gives "d", while "a/b/c" gives null and fails as an invalid
        // format.
        val split: List<String> = zzx.zza('/').zza(siteKeyPath as CharSequence?)
        val siteKey: String? = if (split.size == 4) split.get(3) else null
        val isEmpty: Boolean = TextUtils.isEmpty(siteKey)
        if (isEmpty) {
            return Tasks.forException<Any?>(
                java.lang.Exception(
                    "Invalid siteKey format " + siteKeyPath
                )
            )
        }
        // The success message is logged only when the tag is loggable at that level.
        if (Log.isLoggable("RecaptchaHandler", 4)) {
            Log.i(
                "RecaptchaHandler",
                ("Successfully obtained site key for tenant " + (primary as String?))
            )
        }
        val cache = secondary as SiteKeyCache
        val app = cache.app as AppHandle
        // ensureAlive is called on the app handle before its application context is read for the
        // client.
        app.ensureAlive()
        val application = app.applicationContext as Application
        val recaptchaTasksClient: Task<RecaptchaTasksClient> =
            Recaptcha.getTasksClient(application, siteKey!!)
        val tenant = primary as String?
        synchronized(cache.lock) {
            cache.config = config
            (cache.clients as HashMap<String?, Any?>).put(
                tenant,
                recaptchaTasksClient
            )
        }
        // The task is returned before it has completed, and the cache already holds the same task
        // object.
        return recaptchaTasksClient
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // The padding is copied into a fresh object, so the listener cannot change the stored
        // values through its argument.
        val padding: ViewUtils.RelativePadding =
            ViewUtils.RelativePadding(0, 0, 0, 0)
        val source: ViewUtils.RelativePadding =
            secondary as ViewUtils.RelativePadding
        padding.start = source.start
        padding.top = source.top
        padding.end = source.end
        padding.bottom = source.bottom
        // The listener in primary receives the view, the insets and the copy, and its answer is
        // returned unchanged.
        return (primary as ViewUtils.OnApplyWindowInsetsListener).onApplyWindowInsets(view, insets, padding)
    }
}
