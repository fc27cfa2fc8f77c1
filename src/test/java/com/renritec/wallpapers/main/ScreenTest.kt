package com.renritec.wallpapers.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.renritec.wallpapers.R
import com.renritec.wallpapers.StubServer
import com.renritec.wallpapers.data.models.Wallpaper
import com.skydoves.transformationlayout.TransformationAppCompatActivity
import com.skydoves.transformationlayout.TransformationCompat
import com.skydoves.transformationlayout.TransformationLayout
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import update.InAppUpdateManager
import java.time.Duration

/** Opens the app's screens against the API stand-in, as the app itself opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
abstract class ScreenTest {
    protected val app: Context = RuntimeEnvironment.getApplication()
    protected val prefs = app.getSharedPreferences("PREF_RENRITEC", Context.MODE_PRIVATE)

    private val opened = mutableListOf<ActivityController<*>>()

    init { StubServer.start() }

    /** Ends the screens, and the update check that outlives them within one process. */
    @After
    fun close() {
        opened.forEach { it.pause().stop().destroy() }
        InAppUpdateManager.instance = null
    }

    /**
     * Opens the screen as the system does: a shared-element screen gets the layout it grows from, and
     * one that finishes in onCreate is destroyed without being shown.
     */
    protected fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(app, type)): T {
        if (TransformationAppCompatActivity::class.java.isAssignableFrom(type) && !intent.hasExtra(TransformationCompat.activityTransitionName))
            intent.putExtra(TransformationCompat.activityTransitionName, TransformationLayout(app).apply { transitionName = "test" }.getParcelableParams())
        val controller = Robolectric.buildActivity(type, intent).create()
        if (controller.get().isFinishing) controller.destroy()
        else opened += controller.start().postCreate(null).resume().visible()
        return controller.get().also { settle() }
    }

    protected fun wallpaper(id: Int) = StubServer.find("/api/wallpapers", id.toString(), Wallpaper::class.java)

    protected fun details(id: Int) =
        open(WallpaperActivity::class.java, Intent(app, WallpaperActivity::class.java).putExtra("WALLPAPER", wallpaper(id)))

    /** Lets the stand-in answer and the main thread handle the answers. */
    protected fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(30)
    }

    /** The shown lists that hold items, other than the pagers' own. */
    protected fun lists(view: View): List<RecyclerView> = when {
        !view.isShown || view !is ViewGroup -> emptyList()
        else -> listOf(view).filterIsInstance<RecyclerView>().filter { it.parent !is ViewPager2 && it.adapter!!.itemCount > 0 } +
            (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
    }

    /** The card of a list's tile: where a tap or a long press on the tile lands. */
    protected fun card(list: RecyclerView, position: Int, id: Int = R.id.card): View =
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)

    /** The fragment with this tag, in the screen's fragments or theirs. */
    protected fun sheet(manager: FragmentManager, tag: String): Fragment? =
        manager.findFragmentByTag(tag) ?: manager.fragments.firstNotNullOfOrNull { sheet(it.childFragmentManager, tag) }
}
