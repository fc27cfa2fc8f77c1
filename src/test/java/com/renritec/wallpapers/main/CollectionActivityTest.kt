/*
 * Drives CollectionActivity through the ScreenTest helpers, using categories fetched from the
 * StubServer. The tests cover the top bar, premium tiles, grid columns, paging and long-press
 * favourites. The favourites test signs a user in, so signOut after each test keeps that user out
 * of the next one. Favourites are checked by reading the server's list back over HTTP.
 */
package com.renritec.wallpapers.main

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.PremiumFeatureSheet
import app.wallpapers.ui.WallpaperAdapter
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.gson.Gson
import com.renritec.wallpapers.R
import com.renritec.wallpapers.StubServer
import com.renritec.wallpapers.data.models.Category
import com.renritec.wallpapers.data.response.WallpaperResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** The collection screen and the long-press favourite on its tiles. */
class CollectionActivityTest : ScreenTest() {
    /**
     * The category is passed as the CATEGORY extra.
     */
    private fun collection(category: Category) =
        open(CollectionActivity::class.java, Intent(app, CollectionActivity::class.java).putExtra("CATEGORY", category))

    private fun collection(id: Int) = collection(StubServer.find("/api/categories", "$id", Category::class.java))

    private fun spans(screen: CollectionActivity) = (screen.binding.rvWallpapers.layoutManager as GridLayoutManager).spanCount

    /**
     * Reads the server's favourites for a user, keeping only the ids in the server's order.
     */
    private fun favourites(userId: String) =
        Gson().fromJson(URL("${StubServer.start()}/api/myfavorites/$userId").readText(), WallpaperResponse::class.java).data.map { it.id }

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun theTopBarOpensSearchAndClosesWithTheExitAnimation() {
        val screen = collection(1)
        screen.binding.btnLayout.performClick()
        // The layout button starts SearchActivity.
        assertEquals(SearchActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        screen.binding.btnClose.performClick()
        assertTrue(screen.isFinishing)
        // Close finishes the screen and sets animation_er as the enter transition.
        assertEquals(R.anim.animation_er, shadowOf(screen).pendingTransitionEnterAnimationResourceId)
    }

    @Test
    fun aPremiumCollectionsTilesOpenThePremiumSheetUntilItIsUnlocked() {
        // Category 4 serves as the premium collection here.
        val screen = collection(4)
        card(screen.binding.rvWallpapers, 0).performClick()
        settle()
        // settle lets the fragment transaction run, after which the sheet is found under the tag
        // DSA.
        assertTrue(sheet(screen.supportFragmentManager, "DSA") is PremiumFeatureSheet)

        // A true preference keyed by the category id marks it unlocked, so the same tile then
        // opens WallpaperActivity.
        prefs.edit().putBoolean("4", true).commit()
        card(screen.binding.rvWallpapers, 0).performClick()
        assertEquals(WallpaperActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun landscapeWallpapersGetWideTilesInFewerColumnsThanPortraitOnes() {
        val portrait = collection(1)
        // Portrait wallpapers give three columns and the portrait tile layout.
        assertEquals(3, spans(portrait))
        assertEquals(R.layout.item_wallpaper_collection, portrait.wallpaperAdapter.resource)
        // The same category holding only wallpaper 7 switches to the column_count resource and the
        // landscape tile layout.
        val landscape = collection(StubServer.find("/api/categories", "1", Category::class.java).apply { wallpapers = listOf(wallpaper(7)) })
        assertEquals(app.resources.getInteger(R.integer.column_count), spans(landscape))
        assertEquals(R.layout.item_wallpaper_landscape_collection, landscape.wallpaperAdapter.resource)
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        // The stand-in's collections fit on one page; id -1 asks for all wallpapers, several pages.
        val screen = collection(Category().apply { id = -1; name = "All" })
        // The first load has finished before any scrolling.
        assertFalse(screen.binding.swipeRefreshLayout.isRefreshing)
        val shown = screen.wallpaperAdapter.itemCount
        // A very large scroll reaches the end of the list, which should request the next page.
        screen.binding.rvWallpapers.scrollBy(0, 100_000)
        settle()
        // The failure message is the starting count.
        assertTrue("$shown", screen.wallpaperAdapter.itemCount > shown)
    }

    @Test
    fun aLongPressFavouritesAnUnlockedTileOnlyForASignedInUser() {
        val screen = collection(1)
        val list = (screen.binding.rvWallpapers.adapter as WallpaperAdapter).currentList
        // Collection 1 must supply both a locked and a free tile.
        val locked = list.indexOfFirst { it.isPremium }
        val free = list.indexOfFirst { !it.isPremium }
        // A locked tile refuses with an unlock hint whatever the sign-in state.
        card(screen.binding.rvWallpapers, locked).performLongClick()
        assertEquals("Unlock this wallpaper on the Collections page.", ShadowToast.getTextOfLatestToast())
        card(screen.binding.rvWallpapers, free).performLongClick()
        assertEquals("You need to be Signed In to add/remove wallpapers from your favorites.", ShadowToast.getTextOfLatestToast())

        // Signs a user in so the free tile can be toggled.
        FirebaseAuth.getInstance().updateCurrentUser(FirebaseUser("long-1", "Ann", "ann@mail.example", null))
        card(screen.binding.rvWallpapers, free).performLongClick()
        // settle lets the network call and the toast complete before they are read.
        settle()
        assertEquals("Added to Favourites.", ShadowToast.getTextOfLatestToast())
        // The server now holds exactly this wallpaper for the user.
        assertEquals(listOf(list[free].id), favourites("long-1"))
        // A second long press toggles the favourite back off.
        card(screen.binding.rvWallpapers, free).performLongClick()
        settle()
        assertEquals("Removed from Favorites.", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<Int>(), favourites("long-1"))
    }
}
