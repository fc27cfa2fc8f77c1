/*
 * Opens SettingsActivity through ScreenTest and checks its theme row, account row and Pro row
 * against prefs, FirebaseAuth and started intents. The @After hook resets the global night mode,
 * because the dark row changes a setting that outlives the screen.
 */
package com.renritec.wallpapers.main

import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.gson.Gson
import com.renritec.wallpapers.data.models.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The settings screen: its theme rows and its account and Pro rows. */
class SettingsActivityTest : ScreenTest() {
    /**
     * With no stored user, the default is a serialized empty User, so a missing key still parses.
     */
    private fun user() = User.convertJsonToUser(prefs.getString("user", Gson().toJson(User())))

    /** The night mode is the app's, kept between tests in one sandbox: back to the default that "auto" gives. */
    @After
    fun followTheSystem() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    @Test
    fun aThemeRowStoresTheThemeAndAppliesIt() {
        val settings = open(SettingsActivity::class.java)
        // The dark row stores "dark" under appTheme, sets MODE_NIGHT_YES at once and shows the
        // stored name in its label.
        settings.binding.darkTheme.performClick()
        assertEquals("dark", prefs.getString("appTheme", null))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals("dark", settings.binding.themeText.text.toString())
    }

    @Test
    fun aSignedInAccountIsRefreshedFromTheServerAndSignsOut() {
        // Both FirebaseAuth and prefs must hold the user. Opening settings is expected to fetch it
        // from StubServer, which gives it a server id above 0.
        FirebaseAuth.getInstance().updateCurrentUser(FirebaseUser("settings-1", "Ann", "ann@mail.example", null))
        prefs.edit().putString("user", Gson().toJson(User().apply { userId = "settings-1"; name = "Ann" })).commit()
        val settings = open(SettingsActivity::class.java)
        assertEquals("Ann", settings.binding.nameText.text.toString())
        assertTrue(user().id > 0)

        // Logging out clears FirebaseAuth, resets the stored userId to "0" and shows the sign-in
        // layout again.
        settings.binding.logoutButton.performClick()
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals("0", user().userId)
        assertTrue(settings.binding.signInLayout.isShown)
    }

    @Test
    fun theProRowOpensProAndBackCloses() {
        val settings = open(SettingsActivity::class.java)
        assertTrue(settings.binding.proCard.isShown)
        settings.binding.goProButton.performClick()
        assertEquals(ProActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        settings.binding.backButton.performClick()
        assertTrue(settings.isFinishing)
    }
}
