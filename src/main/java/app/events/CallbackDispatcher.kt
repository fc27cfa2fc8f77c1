/*
 * Implements eleven callback interfaces in one class, and the constructor's kind value chooses
 * which behaviour several of them run. Kind is fixed for each instance and is the only state, so
 * an instance behaves the same on every call. Component creation, splash retention, payload
 * transformation and bundle restoring branch on kind. The insets, task continuation, reward and
 * completion/failure callbacks do the same thing whatever the kind.
 */
package app.events

import J3.d0_2
import android.os.Bundle
import android.util.Base64
import android.util.Log
import androidx.core.splashscreen.SplashScreen
import androidx.core.view.WindowInsetsCompat
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.util.PriorityMapping
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.platforminfo.DefaultUserAgentPublisher
import java.io.IOException
import java.util.Collections

/** Shared callback implementation; [kind] selects the behaviour each callback runs. */
class CallbackDispatcher(
    val kind: Int,
) : kotlin.Any(),
    Continuation<kotlin.Any, Any>,
    Transformer<kotlin.Any, kotlin.Any>,
    OnUserEarnedRewardListener,
    ComponentFactory<kotlin.Any>,
    OnCompleteListener<kotlin.Any>,
    OnFailureListener,
    SplashScreen.KeepOnScreenCondition,
    f3.e_2,
    b3.g_2,
    b7.r_2,
    androidx.core.view.OnApplyWindowInsetsListener {
    /**
     * Kind 5 builds the user-agent publisher from the container's library versions and the one
     * shared global registrar; every other kind delegates to AbtRegistrar.
     */
    override fun create(container: ComponentContainer): kotlin.Any =
        when (kind) {
            5 -> DefaultUserAgentPublisher.component().factory.create(container)
            else -> AbtRegistrar.a(container)
        }

    override fun shouldKeepOnScreen(): Boolean =
        when (kind) {
            // Only kind 6 lets the splash screen be dismissed; every other kind keeps it showing.
            6 -> false
            else -> true
        }

    /**
     * Does nothing for either argument value.
     */
    override fun a(arg: Boolean) {
    }

    // 7 is the system bars inset type mask.
    override fun onApplyWindowInsets(
        v: android.view.View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat =
        when (kind) {
            // All five branches run the same code, so every kind pads the view by the system-bar
            // insets and returns the insets unchanged.
            10 ->
                insets.also {
                    val p = insets.getInsets(7)
                    v.setPadding(p.left, p.top, p.right, p.bottom)
                }
            11 ->
                insets.also {
                    val p = insets.getInsets(7)
                    v.setPadding(p.left, p.top, p.right, p.bottom)
                }
            12 ->
                insets.also {
                    val p = insets.getInsets(7)
                    v.setPadding(p.left, p.top, p.right, p.bottom)
                }
            13 ->
                insets.also {
                    val p = insets.getInsets(7)
                    v.setPadding(p.left, p.top, p.right, p.bottom)
                }
            else ->
                insets.also {
                    val p = insets.getInsets(7)
                    v.setPadding(p.left, p.top, p.right, p.bottom)
                }
        }

    /**
     * Ignores the task and its result, and returns -1 for every task.
     */
    override fun then(t: Task<kotlin.Any>): kotlin.Int = -1

    override fun apply(db: kotlin.Any): kotlin.Any =
        when (kind) {
            1 -> {
                // Throws ClassCastException if kind 1 receives anything else.
                val event = db as MessagingClientEventExtension
                val out = java.io.ByteArrayOutputStream()
                // If writing fails with an IOException, the bytes written before the failure are
                // returned.
                try {
                    event.writeTo(out)
                } catch (_: IOException) {
                }
                out.toByteArray()
            }
            else -> {
                // Joining on events returns each transport context that has at least one stored
                // event, listed once because of distinct.
                val query =
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id"
                val result: MutableList<TransportContext> = ArrayList()
                (db as android.database.sqlite.SQLiteDatabase)
                    .rawQuery(query, emptyArray<String>())
                    .use { cursor ->
                        while (cursor.moveToNext()) {
                            val builder =
                                TransportContext.builder().apply {
                                    setBackendName(cursor.getString(1))
                                    // Maps the stored integer priority back to the enum through
                                    // PriorityMapping.valueOf.
                                    setPriority(PriorityMapping.valueOf(cursor.getInt(2)))
                                    // A null extras column stays null; otherwise the text is
                                    // Base64-decoded back to bytes.
                                    setExtras(cursor.getString(3)?.let { Base64.decode(it, Base64.DEFAULT) })
                                }
                            result.add(builder.build())
                        }
                    }
                result
            }
        }

    override fun onUserEarnedReward(item: RewardItem) {
    }

    /**
     * Logs the same message for success or failure and does not read the task.
     */
    override fun onComplete(task: Task<kotlin.Any>) {
        Log.i("OPS", "Comp")
    }

    override fun onFailure(exception: java.lang.Exception) {
        Log.i("OPS", "Fail ${exception.localizedMessage}")
    }

    override fun fromBundle(bundle: Bundle): f3.f_2 =
        when (kind) {
            23 -> {
                // Throws NullPointerException if the seek-position bundle or the uid array is
                // missing.
                val seekPositionBundle = bundle.getBundle(V3.s_2.d)!!
                val seekPosition = d0_2.j.fromBundle(seekPositionBundle) as d0_2
                val timelineUidsArray = bundle.getIntArray(V3.s_2.f)!!
                // An empty array gives the shared empty list; otherwise the list is a view backed
                // by the array.
                val timelineUids =
                    if (timelineUidsArray.size == 0) Collections.emptyList() else timelineUidsArray.asList()
                V3.s_2(seekPosition, timelineUids)
            }
            else -> a4.b_2(
                bundle.getInt(a4.b_2.h, -1),
                bundle.getInt(a4.b_2.i, -1),
                bundle.getInt(a4.b_2.j, -1),
                bundle.getByteArray(a4.b_2.k),
            )
        }
}
