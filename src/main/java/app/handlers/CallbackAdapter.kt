/*
 * Gathers many unrelated callbacks into one class whose behaviour rests on two fields set at
 * construction: type, a fixed number that picks a branch in the methods that switch on it, and
 * target, the object each method casts to what it needs (a fragment, activity, toolbar,
 * ByteBuffer, MediaPeriod array, map and so on). A caller builds an instance for one role and
 * hands it to the library that invokes that role's methods, and a method whose cast doesn't match
 * the target throws at the cast. The companion creates and checks a fixed set of SQLite tables and
 * holds a lazily created shared instance. The other methods forward to the target, log, save
 * values to SharedPreferences, or combine results over an array of media periods.
 */
package app.handlers

import room.ValidationResult

import sqlite.SupportDatabase

import schema.Column
import schema.ForeignKey
import schema.Index
import schema.TableInfo

import app.task.Callback

import player.PlayerHost
import player.Listener

import media.MediaPeriod

import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.UnitModelLoader
import com.bumptech.glide.load.model.DirectResourceLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.ResourceLoader
import com.bumptech.glide.load.resource.drawable.DrawableDecoderCompat

import header.DataSource
import header.EndOfDataException

import observe.Observer

import store.Dictionary
import store.CacheSnapshot

import installer.DiagnosticsCallback
import billing.SkuDetailsCallback
import api.ResponseCallback
import json.JsonArraySource
import com.google.android.material.resources.CancelableFontCallback.ApplyFont as FontCallback
import menu.MenuBuilder
import menu.MenuBuilderCallback
import network.RequestError
import ads.InterstitialAdManager
import app.binding.FavoritesFragment
import update.InAppUpdateManager
import logging.Logger
import androidx.core.view.MenuHostHelper

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.profileinstaller.ProfileInstallReceiver

import com.anjlab.android.iab.v3.SkuDetails
import com.google.ads.mediation.ironsource.IronSourceMediationAdapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.internal.CollapsingTextHelper
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import com.unity3d.ironsourceads.InitListener
import com.renritec.wallpapers.data.models.User
import com.renritec.wallpapers.data.models.Wallpaper
import com.renritec.wallpapers.data.response.CategoryResponse
import com.renritec.wallpapers.data.response.WallpaperResponse
import com.renritec.wallpapers.main.BaseActivity
import com.renritec.wallpapers.main.SplashAPIActivity

import java.io.Serializable
import java.lang.ref.WeakReference
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.Currency
import java.util.WeakHashMap

import org.json.JSONArray
import org.json.JSONObject

/**
 * Each instance serves one role: the constructor fixes type and supplies or creates target, and
 * only the methods whose casts match that target can run on it.
 */
class CallbackAdapter : DiagnosticsCallback, Listener, MediaPeriod, LevelPlayInterstitialListener, SkuDetailsCallback, ModelLoaderFactory<Int, Any>, InitListener, DataSource, Observer, ResponseCallback, Callback, OnSuccessListener<Any>, MenuBuilderCallback, JsonArraySource, com.velvovik.adapters.exchange.rendering.mraid.handler.a_2, FontCallback {
    /**
     * Mutable and nullable: the (type, flag) constructor leaves it null, and every method that
     * casts it to a non-null type then throws at the cast.
     */
    var target: Any? = null
    /**
     * Read by onError (9, 15), onSuccess (15, 17, anything else), onResponseSuccess (9, 4) and
     * build (10, anything else); the other methods ignore it and depend only on target.
     */
    val type: Int

    /**
     * The caller supplies target, so its type must match the methods the instance will receive,
     * for example a FavoritesFragment with type 15.
     */
    constructor(target: Any?, type: Int) : super() {
        this.type = type
        this.target = target
    }

    /**
     * Only type is set; target stays null until it is assigned through the public property.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    /**
     * Builds a target from type: 1 gives a WeakHashMap, 6 a HashMap, 21 a LinkedHashMap, 24 an
     * empty JSONArray and any other value a HandlerState. getInstance passes 0, so the shared
     * instance holds a HandlerState.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            // Keys are held weakly, so an entry disappears once nothing else references its key.
            1 -> target = WeakHashMap<Any?, Any?>()
            6 -> target = HashMap<Any?, Any?>().apply {
                HashMap<Any?, Any?>()
            }

            // putElement and buildCache cast to LinkedHashMap, so they work only on instances
            // built with 21; iteration keeps first-insertion order.
            21 -> target = LinkedHashMap<Any?, Any?>()

            // getJsonArray returns this same array, so values added to it stay visible through
            // later calls.
            24 -> target = JSONArray()
            else -> target = HandlerState()
        }
    }

    // Reads big-endian data from the given buffer
    constructor(target: ByteBuffer) {
        // 13 falls into the else branch wherever type is switched on; the byte reading methods use
        // only the buffer.
        this.type = 13
        this.target = target
        target.order(ByteOrder.BIG_ENDIAN)
    }


    companion object {
        @JvmField
        var instance: CallbackAdapter? = null
        /**
         * Double-checked creation: the outer test skips the lock once instance is set, and the
         * inner one stops two threads that both saw null from each building an instance. Because
         * instance is a public field, this returns whatever was stored there last.
         */
        fun getInstance(): CallbackAdapter? {
            if (instance == null) {
                synchronized(CallbackAdapter::class.java) {
                    if (instance == null) {
                        instance = CallbackAdapter(0)
                    }
                }
            }
            return instance
        }

        // Room's Column takes (name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
        // and Index (name, unique, columns); the calls below give them in another order.
        private fun Column(primaryKeyPosition: Int, name: String, type: String, defaultValue: String?, notNull: Boolean, createdFrom: Int) =
            Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)

        private fun Index(name: String, columns: List<String>, unique: Boolean) = Index(name, unique, columns)

        /**
         * Every statement uses IF NOT EXISTS, so running it on a database that already has these
         * tables changes nothing except rewriting the room_master_table row. Foreign keys naming
         * WorkSpec are accepted before WorkSpec exists, since SQLite resolves the parent table
         * only when rows change. Any change to a table or index here must be mirrored in
         * validateSchema, or validation fails.
         */
        fun createTables(db: SupportDatabase) {
            // The composite primary key lets a given pair of ids appear at most once. Both columns
            // cascade from WorkSpec.id, so deleting or re-keying a WorkSpec row also removes or
            // rewrites its Dependency rows when foreign key enforcement is on.
            db.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            // Index names are compared by validateSchema, so renaming one here means renaming it
            // there too.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)")
            // 25 columns, of which only input_merger_class_name, required_network_type and
            // content_uri_triggers are nullable; validateSchema expects exactly these types and
            // notNull flags.
            db.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)")
            // Same pattern as Dependency: a composite key of the row's own value plus
            // work_spec_id, cascading from WorkSpec, with an index on work_spec_id.
            db.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)")
            // One row per WorkSpec id, so no separate index is created; the primary key already
            // serves lookups by work_spec_id.
            db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            db.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            // Standalone key/value table with no foreign key; long_value may be null.
            db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // The fixed id combined with INSERT OR REPLACE keeps a single row, replacing its
            // identity_hash on every run instead of adding rows.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')")
        }

        /**
         * Checks the seven tables in the order createTables makes them: for each one it builds the
         * expected TableInfo, reads the real one with TableInfo.read and compares the two. The
         * first mismatch returns false with an Expected/Found message, and the remaining tables
         * are not checked. For example, a WorkSpec table without index_WorkSpec_period_start_time
         * passes Dependency and then fails at WorkSpec. room_master_table is not checked.
         */
        fun validateSchema(db: SupportDatabase): ValidationResult {
            val _columnsDependency = HashMap<String, Column>(2)
            // Through the reordering helper, the first argument is the primary key position: 1 and
            // 2 follow the order in PRIMARY KEY(work_spec_id, prerequisite_id), and 0 elsewhere
            // marks a column outside the key.
            _columnsDependency["work_spec_id"] = Column(1, "work_spec_id", "TEXT", null, true, 1)
            _columnsDependency["prerequisite_id"] = Column(2, "prerequisite_id", "TEXT", null, true, 1)
            val _foreignKeysDependency = HashSet<ForeignKey>(2)
            // Each ForeignKey maps one local column to WorkSpec.id with CASCADE on both update and
            // delete, matching the clauses in createTables. Dependency needs two because both of
            // its columns reference WorkSpec.
            _foreignKeysDependency.add(ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(*arrayOf("work_spec_id")), Arrays.asList(*arrayOf("id"))))
            _foreignKeysDependency.add(ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(*arrayOf("prerequisite_id")), Arrays.asList(*arrayOf("id"))))
            val _indicesDependency = HashSet<Index>(2)
            // The false flag marks the index as non-unique, which is how the plain CREATE INDEX
            // statements make it.
            _indicesDependency.add(Index("index_Dependency_work_spec_id", Arrays.asList(*arrayOf("work_spec_id")), false))
            _indicesDependency.add(Index("index_Dependency_prerequisite_id", Arrays.asList(*arrayOf("prerequisite_id")), false))
            val _infoDependency = TableInfo("Dependency", _columnsDependency, _foreignKeysDependency, _indicesDependency)
            val _existingDependency = TableInfo.read(db, "Dependency")
            if (!_infoDependency.equals(_existingDependency)) {
                // The message carries both TableInfo texts, so the differing columns, keys or
                // indices can be read off directly.
                return ValidationResult(false, ("Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + _infoDependency + "\n Found:\n" + _existingDependency))
            }
            // One entry per WorkSpec column. A column added to the CREATE statement without an
            // entry here makes the column maps differ.
            val _columnsWorkSpec = HashMap<String, Column>(25)
            _columnsWorkSpec["id"] = Column(1, "id", "TEXT", null, true, 1)
            _columnsWorkSpec["state"] = Column(0, "state", "INTEGER", null, true, 1)
            _columnsWorkSpec["worker_class_name"] = Column(0, "worker_class_name", "TEXT", null, true, 1)
            // notNull is false because this column has no NOT NULL in createTables; the same holds
            // for required_network_type and content_uri_triggers below.
            _columnsWorkSpec["input_merger_class_name"] = Column(0, "input_merger_class_name", "TEXT", null, false, 1)
            _columnsWorkSpec["input"] = Column(0, "input", "BLOB", null, true, 1)
            _columnsWorkSpec["output"] = Column(0, "output", "BLOB", null, true, 1)
            _columnsWorkSpec["initial_delay"] = Column(0, "initial_delay", "INTEGER", null, true, 1)
            _columnsWorkSpec["interval_duration"] = Column(0, "interval_duration", "INTEGER", null, true, 1)
            _columnsWorkSpec["flex_duration"] = Column(0, "flex_duration", "INTEGER", null, true, 1)
            _columnsWorkSpec["run_attempt_count"] = Column(0, "run_attempt_count", "INTEGER", null, true, 1)
            _columnsWorkSpec["backoff_policy"] = Column(0, "backoff_policy", "INTEGER", null, true, 1)
            _columnsWorkSpec["backoff_delay_duration"] = Column(0, "backoff_delay_duration", "INTEGER", null, true, 1)
            _columnsWorkSpec["period_start_time"] = Column(0, "period_start_time", "INTEGER", null, true, 1)
            _columnsWorkSpec["minimum_retention_duration"] = Column(0, "minimum_retention_duration", "INTEGER", null, true, 1)
            _columnsWorkSpec["schedule_requested_at"] = Column(0, "schedule_requested_at", "INTEGER", null, true, 1)
            _columnsWorkSpec["run_in_foreground"] = Column(0, "run_in_foreground", "INTEGER", null, true, 1)
            _columnsWorkSpec["out_of_quota_policy"] = Column(0, "out_of_quota_policy", "INTEGER", null, true, 1)
            _columnsWorkSpec["required_network_type"] = Column(0, "required_network_type", "INTEGER", null, false, 1)
            _columnsWorkSpec["requires_charging"] = Column(0, "requires_charging", "INTEGER", null, true, 1)
            _columnsWorkSpec["requires_device_idle"] = Column(0, "requires_device_idle", "INTEGER", null, true, 1)
            _columnsWorkSpec["requires_battery_not_low"] = Column(0, "requires_battery_not_low", "INTEGER", null, true, 1)
            _columnsWorkSpec["requires_storage_not_low"] = Column(0, "requires_storage_not_low", "INTEGER", null, true, 1)
            _columnsWorkSpec["trigger_content_update_delay"] = Column(0, "trigger_content_update_delay", "INTEGER", null, true, 1)
            _columnsWorkSpec["trigger_max_content_delay"] = Column(0, "trigger_max_content_delay", "INTEGER", null, true, 1)
            _columnsWorkSpec["content_uri_triggers"] = Column(0, "content_uri_triggers", "BLOB", null, false, 1)
            // WorkSpec references nothing, so the expected foreign key set is empty.
            val _foreignKeysWorkSpec = HashSet<ForeignKey>(0)
            val _indicesWorkSpec = HashSet<Index>(2)
            _indicesWorkSpec.add(Index("index_WorkSpec_schedule_requested_at", Arrays.asList(*arrayOf("schedule_requested_at")), false))
            _indicesWorkSpec.add(Index("index_WorkSpec_period_start_time", Arrays.asList(*arrayOf("period_start_time")), false))
            val _infoWorkSpec = TableInfo("WorkSpec", _columnsWorkSpec, _foreignKeysWorkSpec, _indicesWorkSpec)
            val _existingWorkSpec = TableInfo.read(db, "WorkSpec")
            if (!_infoWorkSpec.equals(_existingWorkSpec)) {
                return ValidationResult(false, ("WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + _infoWorkSpec + "\n Found:\n" + _existingWorkSpec))
            }
            val _columnsWorkTag = HashMap<String, Column>(2)
            // tag is first and work_spec_id second in the key, as in PRIMARY KEY(tag,
            // work_spec_id).
            _columnsWorkTag["tag"] = Column(1, "tag", "TEXT", null, true, 1)
            _columnsWorkTag["work_spec_id"] = Column(2, "work_spec_id", "TEXT", null, true, 1)
            val _foreignKeysWorkTag = HashSet<ForeignKey>(1)
            _foreignKeysWorkTag.add(ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(*arrayOf("work_spec_id")), Arrays.asList(*arrayOf("id"))))
            val _indicesWorkTag = HashSet<Index>(1)
            _indicesWorkTag.add(Index("index_WorkTag_work_spec_id", Arrays.asList(*arrayOf("work_spec_id")), false))
            val _infoWorkTag = TableInfo("WorkTag", _columnsWorkTag, _foreignKeysWorkTag, _indicesWorkTag)
            val _existingWorkTag = TableInfo.read(db, "WorkTag")
            if (!_infoWorkTag.equals(_existingWorkTag)) {
                return ValidationResult(false, ("WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + _infoWorkTag + "\n Found:\n" + _existingWorkTag))
            }
            val _columnsSystemIdInfo = HashMap<String, Column>(2)
            // The sole primary key column, at position 1.
            _columnsSystemIdInfo["work_spec_id"] = Column(1, "work_spec_id", "TEXT", null, true, 1)
            _columnsSystemIdInfo["system_id"] = Column(0, "system_id", "INTEGER", null, true, 1)
            val _foreignKeysSystemIdInfo = HashSet<ForeignKey>(1)
            _foreignKeysSystemIdInfo.add(ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(*arrayOf("work_spec_id")), Arrays.asList(*arrayOf("id"))))
            // createTables declares no index for SystemIdInfo, so none is expected.
            val _indicesSystemIdInfo = HashSet<Index>(0)
            val _infoSystemIdInfo = TableInfo("SystemIdInfo", _columnsSystemIdInfo, _foreignKeysSystemIdInfo, _indicesSystemIdInfo)
            val _existingSystemIdInfo = TableInfo.read(db, "SystemIdInfo")
            if (!_infoSystemIdInfo.equals(_existingSystemIdInfo)) {
                return ValidationResult(false, ("SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + _infoSystemIdInfo + "\n Found:\n" + _existingSystemIdInfo))
            }
            val _columnsWorkName = HashMap<String, Column>(2)
            _columnsWorkName["name"] = Column(1, "name", "TEXT", null, true, 1)
            _columnsWorkName["work_spec_id"] = Column(2, "work_spec_id", "TEXT", null, true, 1)
            val _foreignKeysWorkName = HashSet<ForeignKey>(1)
            _foreignKeysWorkName.add(ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(*arrayOf("work_spec_id")), Arrays.asList(*arrayOf("id"))))
            val _indicesWorkName = HashSet<Index>(1)
            _indicesWorkName.add(Index("index_WorkName_work_spec_id", Arrays.asList(*arrayOf("work_spec_id")), false))
            val _infoWorkName = TableInfo("WorkName", _columnsWorkName, _foreignKeysWorkName, _indicesWorkName)
            val _existingWorkName = TableInfo.read(db, "WorkName")
            if (!_infoWorkName.equals(_existingWorkName)) {
                return ValidationResult(false, ("WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + _infoWorkName + "\n Found:\n" + _existingWorkName))
            }
            val _columnsWorkProgress = HashMap<String, Column>(2)
            _columnsWorkProgress["work_spec_id"] = Column(1, "work_spec_id", "TEXT", null, true, 1)
            _columnsWorkProgress["progress"] = Column(0, "progress", "BLOB", null, true, 1)
            val _foreignKeysWorkProgress = HashSet<ForeignKey>(1)
            _foreignKeysWorkProgress.add(ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList(*arrayOf("work_spec_id")), Arrays.asList(*arrayOf("id"))))
            val _indicesWorkProgress = HashSet<Index>(0)
            val _infoWorkProgress = TableInfo("WorkProgress", _columnsWorkProgress, _foreignKeysWorkProgress, _indicesWorkProgress)
            val _existingWorkProgress = TableInfo.read(db, "WorkProgress")
            if (!_infoWorkProgress.equals(_existingWorkProgress)) {
                return ValidationResult(false, ("WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + _infoWorkProgress + "\n Found:\n" + _existingWorkProgress))
            }
            val _columnsPreference = HashMap<String, Column>(2)
            _columnsPreference["key"] = Column(1, "key", "TEXT", null, true, 1)
            _columnsPreference["long_value"] = Column(0, "long_value", "INTEGER", null, false, 1)
            val _foreignKeysPreference = HashSet<ForeignKey>(0)
            val _indicesPreference = HashSet<Index>(0)
            val _infoPreference = TableInfo("Preference", _columnsPreference, _foreignKeysPreference, _indicesPreference)
            val _existingPreference = TableInfo.read(db, "Preference")
            if (!_infoPreference.equals(_existingPreference)) {
                return ValidationResult(false, ("Preference(androidx.work.impl.model.Preference).\n Expected:\n" + _infoPreference + "\n Found:\n" + _existingPreference))
            }
            // Reached only after all seven comparisons matched.
            return ValidationResult(true, null)
        }
    }


    /**
     * Requires a type 21 instance. Returns the value previously stored under key, or null for a
     * new key; a duplicate key replaces the value but keeps the key's original position in
     * iteration order.
     */
    fun putElement(element: Dictionary, key: String): Dictionary? {
        return (target as LinkedHashMap<String, Dictionary>).put(key, element)
    }

    /**
     * target must be a PlayerHost; the call goes through its controller together with the host's
     * own playerId.
     */
    fun setMuted(muted: Boolean) {
        val host = target as PlayerHost
        host.controller.setMuted(host.playerId, muted)
    }

    /**
     * The raw string is first stored as expandProperties on getMRAIDInterface().g. It is then
     * parsed for width and height, which are copied onto webView.m when that is non-null. Because
     * storing comes before parsing, even text that fails to parse stays recorded.
     */
    override fun a(result: String) {
        val webView = target as com.velvovik.adapters.exchange.rendering.views.webview.c_2
        val properties = webView.m
        val mainView = webView.i_3

        // Uses i_3 when it is non-null and falls back to j_3.
        val mraidEvent = (mainView ?: webView.j_3).getMRAIDInterface().g
        mraidEvent.expandProperties = result

        try {
            val json = JSONObject(result)
            // The expand size goes to the display properties, when there are any.
            val width = json.optInt("width", 0)
            val height = json.optInt("height", 0)
            if (properties != null) {
                properties.a = width
                properties.b = height
            }
        } catch (e: Exception) {
            // Malformed JSON throws from the JSONObject constructor and lands here, leaving the
            // width and height already on webView.m unchanged.
            com.velvovik.adapters.a_2.r(e, StringBuilder("handleExpandPropertiesResult: Failed. Reason: "), "d")
        }
    }

    /**
     * Type 9 forwards the error to the target callback, and type 15 stops the favourites' refresh
     * indicator, keeping the list shown. Every other type drops it.
     */
    override fun onError(error: RequestError) {
        when (type) {
            15 -> {
                (target as FavoritesFragment).binding.swipeRefreshLayout.setRefreshing(false)
            }

            // Here the target is another ResponseCallback: this instance logs the error first and
            // then passes the same object on.
            9 -> {
                Log.i("AFN", "------------------------")
                Log.i("AFN", "----------" + "ERROR" + "---------")
                Log.i("AFN", "------------------------")
                Log.i("AFN", "---------$error-------")
                (target as ResponseCallback).onError(error)
            }

            else -> {
            }
        }
    }

    /**
     * Never returns a value: it always throws JsonIOException with target, which must be a String,
     * as the message.
     */
    override fun construct(): Any {
        throw JsonIOException(target as String)
    }

    /**
     * Drives loading across the MediaPeriod array. Each round finds the earliest next load
     * position over all periods and asks to load every period at that position, plus any whose
     * next position is already at or before positionUs. Rounds repeat while at least one call
     * reports progress. Example: periods at 1000 and 5000 with positionUs 2000 load only the
     * first; if that returns true, the round repeats with fresh positions. The result is true if
     * any call in any round returned true.
     */
    override fun continueLoading(positionUs: Long): Boolean {
        var loadedAny = false
        while (true) {
            val nextLoadPositionUs = getNextLoadPositionUs()
            // Long.MIN_VALUE means every period has finished loading, so there is nothing left to
            // ask for.
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return loadedAny
            }

            var madeProgress = false
            for (period in (target as Array<MediaPeriod>)) {
                val nextLoadPositionUs1 = period.getNextLoadPositionUs()
                // The first test picks the periods furthest behind; the second also loads any
                // unfinished period that already lags the playback position.
                if (nextLoadPositionUs1 == nextLoadPositionUs || (nextLoadPositionUs1 != Long.MIN_VALUE && nextLoadPositionUs1 <= positionUs)) {
                    madeProgress = madeProgress or period.continueLoading(positionUs)
                }
            }

            loadedAny = loadedAny or madeProgress

            // Without this exit, the loop would repeat forever once no period can load more.
            if (!madeProgress) {
                return loadedAny
            }
        }
    }

    /**
     * Turns an install result code into its name, logs it, then hands the code to the receiver.
     * Codes 6, 7 and 8 go to the error log with serializable as the Throwable, so for them it must
     * be a Throwable or null. Code 9 and unknown codes log an empty message. Example: 7 logs
     * "RESULT_IO_EXCEPTION" at error level.
     */
    override fun onResultReceived(code: Int, serializable: Any?) {
        val string: String = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        when (code) {
            6, 7, 8 -> Log.e("ProfileInstaller", string, serializable as Throwable?)
            else -> Log.d("ProfileInstaller", string)
        }

        (target as ProfileInstallReceiver).setResultCode(code)
    }

    fun onDrawableReady(obj: Any?) {
        val drawable: Drawable? = obj as Drawable?
    }

    /**
     * Reads two bytes as one big-endian unsigned value from 0 to 65535: 0x12 then 0x34 give 0x1234
     * (4660). With only one byte left, the first read consumes it and the second throws
     * EndOfDataException.
     */
    override fun readUnsignedInt(): Int {
        return (readUnsignedByte().toInt() shl 8) or readUnsignedByte().toInt()
    }

    /**
     * Only logs; data is ignored, and codes outside 1 to 5 give an empty message.
     */
    override fun onDiagnosticReceived(code: Int, data: Any?) {
        Log.d("ProfileInstaller", when (code) {
            1 -> "DIAGNOSTIC_CURRENT_PROFILE_EXISTS"
            2 -> "DIAGNOSTIC_CURRENT_PROFILE_DOES_NOT_EXIST"
            3 -> "DIAGNOSTIC_REF_PROFILE_EXISTS"
            4 -> "DIAGNOSTIC_REF_PROFILE_DOES_NOT_EXIST"
            5 -> "DIAGNOSTIC_PROFILE_IS_COMPRESSED"
            else -> ""
        })
    }

    /**
     * Takes the minimum buffered position over periods still loading, skipping those that report
     * Long.MIN_VALUE. Example: 3000, MIN_VALUE and 1500 give 1500. When all periods report
     * MIN_VALUE, or the array is empty, the result is MIN_VALUE, the finished marker.
     */
    override fun getBufferedPositionUs(): Long {
        var minPositionUs = Long.MAX_VALUE
        for (period in target as Array<MediaPeriod>) {
            val bufferedPositionUs = period.getBufferedPositionUs()
            if (bufferedPositionUs != Long.MIN_VALUE) {
                minPositionUs = Math.min(minPositionUs, bufferedPositionUs)
            }
        }

        return if (minPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else minPositionUs
    }

    /**
     * Same rule for next load positions. continueLoading relies on it: a MIN_VALUE result ends its
     * loop.
     */
    override fun getNextLoadPositionUs(): Long {
        var minPositionUs = Long.MAX_VALUE
        for (period in target as Array<MediaPeriod>) {
            val nextLoadPositionUs = period.getNextLoadPositionUs()
            if (nextLoadPositionUs != Long.MIN_VALUE) {
                minPositionUs = Math.min(minPositionUs, nextLoadPositionUs)
            }
        }

        return if (minPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else minPositionUs
    }

    /**
     * Copies at most byteCount bytes into bytes starting at index 0 and advances the buffer by
     * that count. Returns -1 when no byte is copied, which also happens for a byteCount of 0.
     * Example: with 10 bytes remaining, byteCount 4 copies 4 and leaves 6; bytes must hold at
     * least that many, or get throws.
     */
    override fun read(byteCount: Int, bytes: ByteArray): Int {
        val buffer = target as ByteBuffer
        val min = Math.min(byteCount, buffer.remaining())
        if (min == 0) {
            return -1
        }
        buffer.get(bytes, 0, min)
        return min
    }

    /**
     * For each SkuDetails, saves a display price under productId + "Price" in the PREF_RENRITEC
     * preferences of the target BaseActivity. The text is the currency symbol, a space, then
     * BaseActivity.formatPrice of priceValue; for product "pro" the key is "proPrice". apply()
     * writes each entry asynchronously, once per SKU.
     */
    override fun storePrices(list: ArrayList<*>) {
        for (details in list as ArrayList<SkuDetails>) {
            var currency = details.currency
            try {
                // getSymbol() follows the default locale, so the same currency can show a
                // different symbol on devices with different locales.
                currency = Currency.getInstance(currency).getSymbol()
            } catch (e: IllegalArgumentException) {
                // keep the currency code when no symbol is known
            }
            val priceValue = details.priceValue
            val str = currency + " " + BaseActivity.formatPrice(priceValue.toDouble())
            val sharedPreferences = (target as BaseActivity).getSharedPreferences("PREF_RENRITEC", 0)
            val edit = sharedPreferences.edit()
            val productId = details.productId
            (productId + "Price").let { key ->
                edit.putString(key, str).apply()
            }
        }
    }

    /**
     * Returns true as soon as one period is loading; an empty array gives false.
     */
    override fun isLoading(): Boolean {
        for (period in target as Array<MediaPeriod>) {
            if (period.isLoading()) {
                return true
            }
        }

        return false
    }

    /**
     * Requires a type 24 instance; the array itself is returned, not a copy.
     */
    override fun getJsonArray(): Any {
        return target as JSONArray
    }

    /**
     * The toolbar's menu providers are prepared only while its overflow menu is not showing. The
     * toolbar's own menu callback, if set, is told in either case.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        val toolbar = target as Toolbar

        if (!toolbar.isOverflowMenuShowing) {
            (toolbar.hiddenField("mMenuHostHelper") as MenuHostHelper).onPrepareMenu(menu)
        }

        (toolbar.hiddenField("mMenuBuilderCallback") as MenuBuilderCallback?)?.onMenuModeChange(menu)
    }

    // Sets the collapsed typeface and, when it changed, recalculates the layout.
    override fun apply(typeface: Typeface) {
        val textHelper = target as CollapsingTextHelper
        textHelper.setCollapsedTypeface(typeface)
    }

    /**
     * With no callback set this returns false, meaning the item was not handled; otherwise it
     * returns the callback's answer. hiddenField throws if Toolbar has no field of that name.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        val callback = (target as Toolbar).hiddenField("mMenuBuilderCallback") as MenuBuilderCallback?
        return callback != null && callback.onMenuItemSelected(menu, item)
    }

    /**
     * These listener methods only log the ad unit or error, except onAdClosed, which also starts
     * the next load.
     */
    override fun onAdClicked(adInfo: AdInfo) {
        Log.i("IronSourceAds", "Interstitial Ad clicked: " + adInfo.getAdUnit())
    }

    override fun onAdClosed(adInfo: AdInfo) {
        Log.i("IronSourceAds", "Interstitial Ad closed: " + adInfo.getAdUnit())
        (target as InterstitialAdManager).apply {
            IronSource.isInterstitialReady()
            // Loading starts again right after a close, so another interstitial can be ready for
            // the next show.
            IronSource.loadInterstitial()
        }
    }

    override fun onAdLoadFailed(error: IronSourceError) {
        Log.i("IronSourceAds", "Interstitial Ad failed to load: " + error.getErrorMessage())
    }

    override fun onAdOpened(adInfo: AdInfo) {
        Log.i("IronSourceAds", "Interstitial Ad opened: " + adInfo.getAdUnit())
    }

    override fun onAdReady(adInfo: AdInfo) {
        Log.i("IronSourceAds", "Interstitial Ad is ready: " + adInfo.getAdUnit())
    }

    override fun onAdShowFailed(error: IronSourceError, adInfo: AdInfo) {
        Log.i("IronSourceAds", "Interstitial Ad failed to show: " + error.getErrorMessage() + ", AdUnit: " + adInfo.getAdUnit())
    }

    override fun onAdShowSucceeded(adInfo: AdInfo) {
        Log.i("IronSourceAds", "Interstitial Ad show succeeded: " + adInfo.getAdUnit())
    }

    /**
     * target must be the InitializationCompleteCallback; the error text is passed on and nothing
     * is retried.
     */
    override fun onInitFailed(e: IronSourceError) {
        (target as InitializationCompleteCallback).onInitializationFailed(e.getErrorMessage())
    }

    override fun onInitSuccess() {
        // Set before the callback runs, so code reacting to the success already sees
        // IronSourceMediationAdapter.a set to true.
        IronSourceMediationAdapter.a.set(true)
        (target as InitializationCompleteCallback).onInitializationSucceeded()
    }

    /**
     * Type 15 handles a favourites WallpaperResponse, 17 caches a CategoryResponse, and any other
     * type treats obj as AppUpdateInfo; each branch casts obj and target for its own case.
     */
    override fun onSuccess(obj: Any) {
        when (type) {
            15 -> {
                obj as WallpaperResponse
                val fragment = target as FavoritesFragment
                fragment.wallpaperResponse = obj
                val sharedPreferences = fragment.requireContext().getSharedPreferences("PREF_RENRITEC", 0)
                // Saves the response as JSON under wallpaperFavResponse, so the last successful
                // response stays in preferences.
                sharedPreferences.edit().putString("wallpaperFavResponse", Gson().toJson(fragment.wallpaperResponse)).apply()
                val data: List<Wallpaper> = obj.data
                // submitList replaces the whole list, so the adapter shows exactly this response's
                // data.
                fragment.wallpaperAdapter.submitList(data)
                // A fresh first page lets the scroll listener ask for the next one again.
                fragment.nextPageRequested = false
                // Refreshing stops whatever the list holds. An empty list only shows
                // emptyStateView and leaves contentView as it was.
                fragment.binding.swipeRefreshLayout.setRefreshing(false)
                if (data.isEmpty()) {
                    fragment.binding.emptyStateView.setVisibility(View.VISIBLE)
                } else {
                    fragment.binding.emptyStateView.setVisibility(View.GONE)
                    // Shown again after a signed-out visit hid it.
                    fragment.binding.contentView.setVisibility(View.VISIBLE)
                }
            }

            17 -> {
                val categoryResponse = obj as CategoryResponse
                val splashAPIActivity = target as SplashAPIActivity
                val sharedPreferences = splashAPIActivity.getSharedPreferences("PREF_RENRITEC", 0)
                // Only cached under categoryResponse; nothing else in this branch reads the
                // response.
                sharedPreferences.edit().putString("categoryResponse", Gson().toJson(categoryResponse)).apply()
            }

            else -> {
                // The flexible update flow starts only when an update is available (2), the
                // flexible flow is allowed and the activity is still alive. Every other case logs
                // "No Update available" or returns quietly.
                val updateInfo = obj as AppUpdateInfo
                if (updateInfo.updateAvailability() == 2) {
                    val updateManager = target as InAppUpdateManager
                    val options = AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)
                    if (updateInfo.isUpdateTypeAllowed(options)) {
                        Log.d("InAppUpdateManager", "Update available")
                        try {
                            Log.d("InAppUpdateManager", "Starting update")
                            val appUpdateManager = updateManager.appUpdateManager
                            // The activity is held weakly. If it has been collected, no flow
                            // starts.
                            val activity: Activity? = updateManager.activityReference.get()
                            if (activity == null) {
                                return
                            }
                            // the update flow is started at most once per update info.
                            // 781 is the request code that comes back to the activity's
                            // onActivityResult.
                            appUpdateManager.startUpdateFlowForResult(updateInfo, activity, options, 781)
                            return
                        } catch (e: IntentSender.SendIntentException) {
                            Log.d("InAppUpdateManager", "" + e.message)
                            return
                        }
                    }
                }
                // Reached when no update is available or the flexible flow isn't allowed.
                Log.d("InAppUpdateManager", "No Update available")
                return
            }
        }
    }

    /**
     * Types 9 and 4 forward the parsed response (a WallpaperResponse, CategoryResponse, User or
     * JSONObject) to the target ResponseCallback. Every other type only logs it.
     */
    override fun onResponseSuccess(wallpaperResponse: Any) {
        val response = wallpaperResponse
        Log.i("AFN", "------------------------")
        Log.i("AFN", "---------" + "SUCCESS" + "--------")
        Log.i("AFN", "------------------------")
        Log.i("AFN", "---------$response-------")
        if (type == 9 || type == 4) {
            (target as ResponseCallback).onSuccess(response)
        }
    }

    /**
     * Masks with 0xff so the signed byte becomes 0 to 255: byte 0xFF reads as 255, not -1. An
     * empty buffer throws EndOfDataException rather than the buffer's own underflow exception.
     */
    override fun readUnsignedByte(): Short {
        val buffer = target as ByteBuffer
        if (buffer.remaining() < 1) {
            throw EndOfDataException()
        }
        return (buffer.get().toInt() and 0xff).toShort()
    }

    /**
     * DrawableDecoderCompat resolves resId against the target Context using the given theme.
     */
    fun getDrawable(resId: Int, theme: Resources.Theme, resources: Resources): Any {
        val context = target as Context
        return DrawableDecoderCompat.getDrawable(context, resId, theme)
    }

    fun getDrawableClass(): Class<*> {
        return Drawable::class.java
    }

    /**
     * Forwards the same position to every period, in array order.
     */
    override fun reevaluateBuffer(positionUs: Long) {
        for (period in target as Array<MediaPeriod>) {
            period.reevaluateBuffer(positionUs)
        }
    }

    /**
     * Moves the position forward by at most the bytes remaining and returns the count moved.
     * Example: with 10 remaining, byteCount 25 skips 10. The call goes through Buffer because
     * ByteBuffer only overrides position(int) from Java 9 on, while Buffer has it on every
     * version.
     */
    override fun skip(byteCount: Long): Long {
        val buffer = target as ByteBuffer
        val skipped = Math.min(buffer.remaining().toLong(), byteCount).toInt()
        (buffer as Buffer).position(buffer.position() + skipped)
        return skipped.toLong()
    }

    /**
     * Only a JSONArray instance counts; a String holding array text returns false.
     */
    override fun isJsonArray(value: Any): Boolean {
        return value is JSONArray
    }

    /**
     * target is a WeakReference, so the maker may already be collected; in that case the error is
     * only logged and nothing else happens. Otherwise the exception goes to creativeMaker.e.a
     * before creativeMaker.a() runs.
     */
    fun reportCreativeError(exception: com.velvovik.adapters.exchange.api.exceptions.a_2) {
        val creativeMaker = (target as WeakReference<com.velvovik.adapters.exchange.rendering.loading.d_2>).get()
        if (creativeMaker == null) {
            Logger.log(5, "e", "CreativeMaker is null")
            return
        }
        creativeMaker.e.a(exception)
        creativeMaker.a()
    }

    /**
     * Type 10 needs a Context target and loads drawables by resource id, opened as getDrawable
     * does. Any other type needs a Resources target and turns the id into a resource Uri.
     */
    @Suppress("UNCHECKED_CAST")
    override fun build(request: MultiModelLoaderFactory): ModelLoader<Int, Any> {
        return when (type) {
            10 -> {
                val context = target as Context
                DirectResourceLoader.drawableFactory(context).build(request) as ModelLoader<Int, Any>
            }
            else -> {
                val opener = UnitModelLoader.getInstance<Uri>()
                val resources = target as Resources
                ResourceLoader(resources, opener) as ModelLoader<Int, Any>
            }
        }
    }

    /**
     * Nothing to release; the loaders built here are not tracked.
     */
    override fun teardown() {
    }

    /**
     * Requires a type 21 instance; the snapshot is built from the live map itself.
     */
    fun buildCache(): CacheSnapshot {
        return CacheSnapshot(target as LinkedHashMap<String, Dictionary>)
    }

    /**
     * Unlike a(result), this path changes nothing on the view: the exception only goes to
     * com.velvovik.adapters.a_2.r with the executeGetExpandProperties prefix.
     */
    override fun a(e: Exception) {
        val str = com.velvovik.adapters.exchange.rendering.views.webview.c_2.s
        com.velvovik.adapters.a_2.r(e, StringBuilder("executeGetExpandProperties failed: "), "d")
    }
}

/** Reads a field that appcompat's Toolbar keeps to itself (its menu host and menu callback). */
private fun Toolbar.hiddenField(name: String): Any? =
    Toolbar::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)
