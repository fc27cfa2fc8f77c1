/*
 * Opens the main screens through ScreenTest and checks them against what StubServer serves. The
 * splash stores the collections and hands over to home, and home fills its tabs. A favourite taken
 * in details shows for a signed-in user and survives a failed refresh. Details show the wallpaper
 * with related ones and move the ad counter in prefs.
 */
package com.renritec.wallpapers.main

import app.binding.FavoritesFragment
import com.google.gson.Gson
import com.renritec.wallpapers.StubServer
import com.renritec.wallpapers.data.models.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket

/** Each screen opens from its start and shows what the API stand-in serves. */
class ScreensTest : ScreenTest() {
    @Test
    fun splashStoresTheCollectionsAndOpensHome() {
        val splash = open(SplashAPIActivity::class.java)
        assertTrue(splash.isFinishing)
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // The splash caches the collections JSON under categoryResponse.
        assertTrue(prefs.getString("categoryResponse", "")!!.contains("Nature"))
    }

    @Test
    fun homeFillsEachTabAndFavoritesShowTheEmptyStateSignedOut() {
        val home = open(HomeActivity::class.java)
        // Tab 4 holds the favourites. Signed out, it has no list with items, so lists() must be
        // empty there and non-empty on tabs 0 to 3.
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
        // With userId u1 stored, the favourite button in wallpaper 1's details should make the
        // favourites tab list that wallpaper.
        prefs.edit().putString("user", Gson().toJson(User().apply { userId = "u1" })).commit()
        details(1).binding.favoriteButton.performClick()
        settle()
        val home = open(HomeActivity::class.java)
        home.binding.tabContainer.getChildAt(4).performClick()
        settle()
        val favorites = home.supportFragmentManager.fragments.filterIsInstance<FavoritesFragment>().single()
        assertEquals(listOf(1), favorites.wallpaperAdapter.currentList.map { it.id })

        // A pull-to-refresh that can't reach the server stops its spinner and keeps the list.
        val server = StubServer.start()
        // ServerSocket(0) takes a free port and closes it again, so api.base points at a port
        // nothing listens on. The finally block restores StubServer's address for later tests.
        System.setProperty("api.base", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}")
        try {
            favorites.binding.swipeRefreshLayout.isRefreshing = true
            favorites.loadFavorites()
            settle()
        } finally {
            System.setProperty("api.base", server)
        }
        assertFalse(favorites.binding.swipeRefreshLayout.isRefreshing)
        assertEquals(listOf(1), favorites.wallpaperAdapter.currentList.map { it.id })
    }

    @Test
    fun detailsShowTheWallpaperAndItsRelatedOnesAndGatePremiumBehindTheRewardedAd() {
        // Free wallpaper 1's details move adPosition from 5 to 6; premium wallpaper 4's details
        // then set it to 1.
        prefs.edit().putInt("adPosition", 5).commit()
        val free = details(1)
        assertTrue(free.binding.titleText.text.startsWith("Misty Forest"))
        assertTrue(free.binding.relatedList.adapter!!.itemCount > 0)
        assertEquals(6, prefs.getInt("adPosition", 0))

        details(4)
        assertEquals(1, prefs.getInt("adPosition", 0))
    }
}
