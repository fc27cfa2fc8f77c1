/*
 * Tests each button of the wallpaper details screen: favourite, download, set as wallpaper, the
 * cube and live wallpaper actions, preview, related tiles and colour copying. A test signs a user
 * in through stored preferences, opens the details of one wallpaper, clicks, lets pending work
 * settle, and then checks toasts, the server's counts, system services or the next started
 * activity. Counts are read from the server before the click and again after it, so each check
 * compares real values and not constants.
 */
package com.renritec.wallpapers.main

import android.app.Application
import android.app.DownloadManager
import android.app.WallpaperManager
import android.content.ClipboardManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.binding.FeatureBottomSheet
import com.google.gson.Gson
import com.renritec.wallpapers.R
import com.renritec.wallpapers.data.models.User
import com.renritec.wallpapers.data.models.Wallpaper
import com.renritec.wallpapers.parallax.Stock.AdvanceGLWallpaperService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The jobs of the details screen, each from its button. */
class WallpaperActivityTest : ScreenTest() {
    /**
     * Stores the user as JSON under "user" and commits at once, so the next screen opened sees the
     * sign-in.
     */
    private fun signIn(userId: String) =
        prefs.edit().putString("user", Gson().toJson(User().apply { this.userId = userId })).commit()

    @Test
    fun theFavouriteTogglesAtTheServerAndTheLikedStateComesBackWithTheScreen() {
        signIn("u2")
        val screen = details(2)
        // The like button's tag "0" means not liked; after the toggle a new details screen shows
        // "1", so the state came back from the server and not from this screen.
        assertEquals("0", screen.binding.likeButton.tag)
        screen.binding.favoriteButton.performClick()
        settle()
        assertEquals("Added to Favourites.", ShadowToast.getTextOfLatestToast())
        assertEquals("1", details(2).binding.likeButton.tag)
    }

    @Test
    fun signedOutTheFavouriteAsksToLogInAndSendsNothing() {
        // Likes are read before the click so that the check after it can prove the server count
        // did not change.
        val likes = wallpaper(5).likes
        details(5).binding.favoriteButton.performClick()
        settle()
        assertEquals("Login to add wallpapers to favorites.", ShadowToast.getTextOfLatestToast())
        assertEquals(likes, wallpaper(5).likes)
    }

    @Test
    fun downloadCountsAtTheServerAndHandsTheImageToTheDownloadManager() {
        val downloads = wallpaper(3).downloads
        val screen = details(3)
        screen.binding.downloadButton.performClick()
        settle()
        // After a download the count text still shows the formatted likes, not the downloads.
        assertEquals(Wallpaper.formatCount(wallpaper(3).likes), screen.binding.countText.text.toString())
        assertEquals(downloads + 1, wallpaper(3).downloads)
        // Exactly one download request reaches the system download manager.
        assertEquals(1, shadowOf(app.getSystemService(DownloadManager::class.java)).requestCount)
    }

    @Test
    fun setAsHomeScreenWritesTheSystemWallpaperAndWithoutTheImageTheLockScreenIsLeft() {
        val screen = details(1)
        // The share button opens a list dialog; item 0 sets the home screen, and item 1 the lock
        // screen.
        screen.binding.shareButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        settle()
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertEquals(View.GONE, screen.binding.progress.visibility)

        // With the drawable cleared there is no image to write, so the lock screen keeps no
        // bitmap, yet the progress view is still hidden afterwards.
        screen.binding.wallpaperImage.setImageDrawable(null)
        screen.binding.shareButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        settle()
        assertNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_LOCK))
        assertEquals(View.GONE, screen.binding.progress.visibility)
    }

    @Test
    fun theCubeWallpaperOpensItsServiceAfterTheFeatureSheet() {
        val screen = details(1)
        // The like layout opens the feature sheet tagged "ALERT"; its action button then starts
        // the live wallpaper chooser.
        screen.binding.likeLayout.performClick()
        settle()
        val sheet = sheet(screen.supportFragmentManager, "ALERT") as FeatureBottomSheet
        sheet.requireView().findViewById<View>(R.id.actionButton).performClick()
        settle()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.action)
        assertEquals(AdvanceGLWallpaperService::class.java.name,
            started.getParcelableExtra<android.content.ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)!!.className)
        assertTrue(app.getSharedPreferences("SAVE_CUBE_IMAGE", 0).getString("cube", null) != null)
        // getBoolean defaults to true here, so false proves the screen stored false itself.
        assertEquals(false, prefs.getBoolean("is3dAlertShown", true))
    }

    @Test
    fun theImageOpensThePreviewAndARelatedTileTheNextDetails() {
        val screen = details(1)
        screen.binding.wallpaperImage.performClick()
        assertEquals(PreviewActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        val related = screen.binding.relatedList
        val first = (related.adapter as app.wallpapers.ui.WallpaperAdapter).currentList[0]
        // The current wallpaper is 1, so the first related tile must be another wallpaper, and
        // also not 0.
        assertTrue(first.id != 0 && first.id != 1)
        card(related, 0).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(WallpaperActivity::class.java.name, next.component!!.className)
        // The next details screen gets the tapped wallpaper as the "WALLPAPER" parcelable, matched
        // by id.
        assertEquals(first.id, next.getParcelableExtra<Wallpaper>("WALLPAPER")!!.id)
    }

    @Test
    fun aColourOfTheWallpaperIsCopiedAsItsCode() {
        val screen = details(1)
        card(screen.binding.colorList, 0, R.id.colorCard).performClick()
        // The first colour card is copied as its ARGB hex code.
        assertEquals("#FF367BB3", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertEquals("Copied to clipboard.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutALiveWallpaperScreenTheLiveWallpaperEndsInAHint() {
        // The live image alert is switched off, and activity checks make the live wallpaper
        // chooser fail to resolve, so the click ends in the choose-wallpaper toast.
        prefs.edit().putBoolean("isLiveImageAlert", false).commit()
        shadowOf(app as Application).checkActivities(true)
        details(1).binding.dislikeButton.performClick()
        assertEquals(app.getString(R.string.massage_choose_wallpaper), ShadowToast.getTextOfLatestToast())
        // The image path is still saved before the chooser fails.
        assertTrue(app.getSharedPreferences("SAVE_IMAGE_PATH", 0).getString("image", null) != null)
    }
}
