package com.renritec.wallpapers.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.FavoritesFragment
import app.binding.FeatureBottomSheet
import app.binding.PremiumFeatureSheet
import com.renritec.wallpapers.R
import com.renritec.wallpapers.StubServer
import com.google.gson.Gson
import com.renritec.wallpapers.data.models.Category
import com.renritec.wallpapers.data.models.User
import com.renritec.wallpapers.data.models.Wallpaper
import com.skydoves.transformationlayout.TransformationAppCompatActivity
import com.skydoves.transformationlayout.TransformationCompat
import com.skydoves.transformationlayout.TransformationLayout
import update.InAppUpdateManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Each screen opens from its start and shows what the API stand-in serves. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ScreensTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("PREF_RENRITEC", Context.MODE_PRIVATE)

    private val opened = mutableListOf<ActivityController<*>>()

    init { StubServer.start() }

    /** Ends the screens, and the update check that outlives them within one process. */
    @After
    fun close() {
        opened.forEach { it.pause().stop().destroy() }
        InAppUpdateManager.instance = null
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(app, type)): T {
        if (TransformationAppCompatActivity::class.java.isAssignableFrom(type))
            intent.putExtra(TransformationCompat.activityTransitionName, TransformationLayout(app).apply { transitionName = "test" }.getParcelableParams())
        return Robolectric.buildActivity(type, intent).setup().also { opened += it }.get().also { settle() }
    }

    private fun wallpaper(id: Int) = StubServer.find("/api/wallpapers", id.toString(), Wallpaper::class.java)

    private fun details(id: Int) =
        open(WallpaperActivity::class.java, Intent(app, WallpaperActivity::class.java).putExtra("WALLPAPER", wallpaper(id)))

    /** Lets the stand-in answer and the main thread handle the answers. */
    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(30)
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown lists that hold items, other than the pagers' own. */
    private fun lists(view: View): List<RecyclerView> = when {
        !view.isShown || view !is ViewGroup -> emptyList()
        else -> listOf(view).filterIsInstance<RecyclerView>().filter { it.parent !is ViewPager2 && it.adapter!!.itemCount > 0 } +
            (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
    }

    /** The fragment with this tag, in the screen's fragments or theirs. */
    private fun sheet(manager: FragmentManager, tag: String): Fragment? =
        manager.findFragmentByTag(tag) ?: manager.fragments.firstNotNullOfOrNull { sheet(it.childFragmentManager, tag) }

    @Test
    fun splashStoresTheCollectionsAndOpensHome() {
        val controller = Robolectric.buildActivity(SplashAPIActivity::class.java).create()
        val splash = controller.get()
        assertTrue(splash.isFinishing)
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        settle()
        assertTrue(prefs.getString("categoryResponse", "")!!.contains("Nature"))
        controller.destroy()
    }

    @Test
    fun homeFillsEachTabAndFavoritesShowTheEmptyStateSignedOut() {
        val home = open(HomeActivity::class.java)
        for (tab in 0..4) {
            home.binding.tabContainer.getChildAt(tab).performClick()
            settle()
            assertEquals(tab, home.binding.viewPager.currentItem)
            assertEquals("tab $tab", tab != 4, lists(home.binding.viewPager).isNotEmpty())
        }
        assertTrue(home.supportFragmentManager.fragments.filterIsInstance<FavoritesFragment>().single().binding.emptyStateView.isShown)
    }

    @Test
    fun aFavouriteTakenOnTheDetailsShowsInTheFavoriteTabWhenSignedIn() {
        prefs.edit().putString("user", Gson().toJson(User().apply { userId = "u1" })).commit()
        details(1).binding.favoriteButton.performClick()
        settle()
        val home = open(HomeActivity::class.java)
        home.binding.tabContainer.getChildAt(4).performClick()
        settle()
        val favorites = home.supportFragmentManager.fragments.filterIsInstance<FavoritesFragment>().single()
        assertEquals(listOf(1), favorites.wallpaperAdapter.currentList.map { it.id })
    }

    @Test
    fun collectionShowsItsWallpapers() {
        val category = StubServer.find("/api/categories", "1", Category::class.java)
        val screen = open(CollectionActivity::class.java, Intent(app, CollectionActivity::class.java).putExtra("CATEGORY", category))
        assertEquals("Nature", screen.binding.tvCategory.text.toString())
        assertTrue(screen.binding.rvWallpapers.adapter!!.itemCount > 0)
    }

    @Test
    fun detailsShowTheWallpaperAndItsRelatedOnesAndGatePremiumBehindTheRewardedAd() {
        prefs.edit().putInt("adPosition", 5).commit()
        val free = details(1)
        assertTrue(free.binding.titleText.text.startsWith("Misty Forest"))
        assertTrue(free.binding.relatedList.adapter!!.itemCount > 0)
        assertEquals(6, prefs.getInt("adPosition", 0))

        details(4)
        assertEquals(1, prefs.getInt("adPosition", 0))
    }

    @Test
    fun featureSheetComesBeforeTheCubeWallpaper() {
        val screen = details(1)
        screen.binding.likeLayout.performClick()
        settle()
        assertTrue(sheet(screen.supportFragmentManager, "ALERT") is FeatureBottomSheet)
    }

    @Test
    fun premiumTileOpensThePremiumSheet() {
        val home = open(HomeActivity::class.java)
        val premium = lists(home.binding.viewPager).first()
        premium.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.card).performClick()
        settle()
        assertTrue(sheet(home.supportFragmentManager, "DSA") is PremiumFeatureSheet)
    }

    @Test
    fun proSearchAndSettingsOpen() {
        assertTrue(texts(open(ProActivity::class.java).window.decorView).any { it.contains("$") })
        val search = open(SearchActivity::class.java, Intent(app, SearchActivity::class.java).putExtra("QUERY", "forest"))
        assertTrue(search.binding.recyclerView.adapter!!.itemCount > 0)
        assertTrue(texts(open(SettingsActivity::class.java).window.decorView).contains("Settings"))
    }
}
