/*
 * Drives HomeActivity through Robolectric on the ScreenTest base. The tests open a home screen
 * with home(), act on its views, then call settle() so StubServer answers and queued main-thread
 * work run before the asserts. The helpers tab(), started() and tap() cover the moves most tests
 * repeat: switching a bottom tab, reading the next activity the screen launched, and clicking a
 * card inside a list's view holder. Results are read from toasts, started intents, view state and
 * the prefs file ScreenTest exposes, so the tests depend on the keys the activity writes there.
 */
package com.renritec.wallpapers.main

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import app.binding.HomeTabsFragment
import app.binding.WallpaperListFragment
import app.wallpapers.ui.WallpaperAdapter
import app.wallpapers.ui.WallpaperCategoryViewHolder
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.gson.Gson
import com.renritec.wallpapers.R
import com.renritec.wallpapers.StubServer
import com.renritec.wallpapers.data.models.Category
import com.renritec.wallpapers.data.models.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The jobs of the home screen and its tabs. */
class HomeActivityTest : ScreenTest() {
    private fun home() = open(HomeActivity::class.java)

    /**
     * Clicks the tabContainer child at this index, so the child order decides which page an index
     * means; for example, index 2 gives the page with the category and colour lists.
     */
    private fun tab(home: HomeActivity, index: Int) {
        home.binding.tabContainer.getChildAt(index).performClick()
        // The click alone does not fill the page; settle lets queued work and server answers run
        // before lists() looks at it.
        settle()
    }

    /**
     * nextStartedActivity removes the intent it returns from the shadow's queue, so two calls give
     * two different launches. A call with nothing queued gives null, which the callers' !! turns
     * into a failure.
     */
    private fun started(activity: Activity) = shadowOf(activity).nextStartedActivity

    /**
     * Clicks the child with this id inside the holder, not the holder's root. Colour tiles need
     * R.id.colorCard instead of the default. The position must already be laid out, or card()
     * fails on a null holder.
     */
    private fun tap(list: RecyclerView, position: Int, id: Int = R.id.card) = card(list, position, id).performClick()

    @Test
    fun backExitsOnlyWhenPressedTwice() {
        val home = home()
        // The first press only shows the toast and leaves the screen open; the second press
        // finishes it.
        home.onBackPressed()
        assertEquals("Press back again to exit.", ShadowToast.getTextOfLatestToast())
        assertFalse(home.isFinishing)
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun theTopBarOpensSettingsAndSearchAndSignsTheFirebaseUserIn() {
        val home = home()
        home.binding.profileImage.performClick()
        // started() pops each intent, so the second assert reads the launch from the second click,
        // not the first.
        assertEquals(SettingsActivity::class.java.name, started(home).component!!.className)
        home.binding.premiumButton.performClick()
        assertEquals(SearchActivity::class.java.name, started(home).component!!.className)

        // With no Firebase user the login button reports failure. After updateCurrentUser, it
        // stores the user as JSON under "user", and the userId is read back from there.
        home.binding.loginButton.performClick()
        assertEquals("Sign in failed.", ShadowToast.getTextOfLatestToast())
        FirebaseAuth.getInstance().updateCurrentUser(FirebaseUser("f1", "Ann", "ann@mail.example", null))
        home.binding.loginButton.performClick()
        assertEquals("f1", User.convertJsonToUser(prefs.getString("user", "{}")).userId)
        // Signing out keeps this signed-in user out of later tests that share the FirebaseAuth
        // instance.
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun theStoredUsersPhotoTakesThePlaceOfTheTintedProfileIcon() {
        // With no stored user, the profile icon carries a tint.
        assertTrue(home().binding.profileImage.imageTintList != null)
        // commit writes the user before the second home reads it; the photoUrl points at
        // StubServer's images path.
        prefs.edit().putString("user", Gson().toJson(User().apply { userId = "photo-1"; photoUrl = StubServer.start() + "/images/photo-1.png" })).commit()
        val home = home()
        assertNull(home.binding.profileImage.imageTintMode)
    }

    @Test
    fun aWallpaperListIsCachedRemembersItsTabAndPagesOnScroll() {
        val home = home()
        assertTrue(prefs.getString("PREMIUMfalse", "")!!.contains("\"isPremium\":true"))
        val tabs = home.supportFragmentManager.fragments.filterIsInstance<HomeTabsFragment>().single()
        // Moving HomeTabsFragment's inner pager to page 2 should store 2 under pagePosition. The
        // default of 1 in getInt makes the assert fail if nothing was written.
        tabs.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem = 2
        settle()
        assertEquals(2, prefs.getInt("pagePosition", 1))

        // single() also asserts that exactly one shown list holds items, since lists() skips
        // hidden pages.
        val trending = lists(home.binding.viewPager).single()
        val shown = trending.adapter!!.itemCount
        // A 10000 px scroll reaches the end, which should fetch and append the next page, so the
        // item count grows.
        trending.scrollBy(0, 10000)
        settle()
        assertTrue(trending.adapter!!.itemCount > shown)
    }

    @Test
    fun pullToRefreshLoadsTheListAgain() {
        val home = home()
        val list = lists(home.binding.viewPager).single()
        // The cached list is removed first, so a value present afterwards can only come from the
        // refresh.
        prefs.edit().remove("PREMIUMfalse").commit()
        val refresh = list.parent as SwipeRefreshLayout
        refresh.isRefreshing = true
        // Reflection reads the listener the screen registered and calls it, as a swipe would.
        // Setting isRefreshing first lets the test see the refresh turn the spinner off.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle()
        assertFalse(refresh.isRefreshing)
        assertTrue(prefs.getString("PREMIUMfalse", "")!!.isNotEmpty())
    }

    @Test
    fun aListPostedToATabsDataIsShownAndEndsItsRefresh() {
        val home = home()
        val tab = home.supportFragmentManager.fragments.filterIsInstance<HomeTabsFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<WallpaperListFragment>().first { it.isResumed }
        tab.binding.swipeRefresh.isRefreshing = true
        @Suppress("UNCHECKED_CAST")
        val data = WallpaperListFragment::class.java.getDeclaredField("dataLiveData").apply { isAccessible = true }.get(tab) as MutableLiveData<List<Any>>
        data.value = listOf(wallpaper(3))
        settle()
        assertEquals(listOf(3), tab.wallpaperAdapter.currentList.map { it.id })
        assertFalse(tab.binding.swipeRefresh.isRefreshing)
    }

    @Test
    fun aCategoryOrColourSearchesByItAndFindsItsWallpapersAndACollectionOpensItsScreen() {
        val home = home()
        tab(home, 2)
        // Tab 2 shows two lists. Sorting by item count puts the shorter first, so this
        // destructuring assumes there are fewer categories than colours.
        val (categories, colours) = lists(home.binding.viewPager).sortedBy { it.adapter!!.itemCount }
        tap(categories, 0)
        assertEquals("Nature", started(home).getStringExtra("QUERY"))
        tap(colours, 0, R.id.colorCard)
        // The colour's intent is kept so SearchActivity can be opened with it below.
        val colour = started(home)
        assertEquals("#E53935", colour.getStringExtra("QUERY"))

        tab(home, 1)
        val collections = lists(home.binding.viewPager).single()
        // Each collection row is expected to show three wallpapers in its inner wallpapersRow.
        assertEquals(3, (collections.findViewHolderForAdapterPosition(0) as WallpaperCategoryViewHolder).wallpapersRow.childCount)
        tap(collections, 0)
        val collection = started(home)
        assertEquals(CollectionActivity::class.java.name, collection.component!!.className)
        assertEquals("Nature", collection.getParcelableExtra<Category>("CATEGORY")!!.name)

        // Opening SearchActivity with the colour's own intent checks that its query finds only
        // wallpapers whose colors list it, in this order.
        val search = open(SearchActivity::class.java, colour)
        val found = (search.binding.recyclerView.adapter as WallpaperAdapter).currentList
        assertEquals(listOf("Neon Waves", "Liquid Glass"), found.map { it.title })
        assertTrue(found.all { "#E53935" in it.colors })
    }

    @Test
    fun aDesktopTileOpensItsDetailsInA16To9CardWithoutTheBottomBar() {
        val home = home()
        tab(home, 3)
        val list = lists(home.binding.viewPager).single()
        // Picks the first non-premium tile, so the tap opens details instead of the premium sheet.
        val free = (0 until list.adapter!!.itemCount).first { !(list.adapter as WallpaperAdapter).currentList[it].isPremium }
        tap(list, free)
        val intent = started(home)
        assertTrue(intent.getBooleanExtra("DESKTOP", false))
        val details = open(WallpaperActivity::class.java, intent)
        val card = details.binding.transitionView
        // The width must equal 16 × height / 9 within 2 px; for example, a 900 px tall card must
        // be about 1600 px wide. The tolerance absorbs layout rounding to whole pixels.
        assertEquals(16 * card.height / 9.0, card.width.toDouble(), 2.0)
        assertEquals(View.GONE, details.binding.bottomBar.visibility)
    }
}
