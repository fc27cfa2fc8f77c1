/*
 * Tests what the splash screen starts for an "UPDATE" or "OPEN_ACTIVITY" launch action, and how a
 * crash moves from the crash handler to the crash screen and back to the splash. Each launch test
 * opens the splash with an action and drains every activity start it made into a list. The crash
 * test swaps the JVM's default uncaught-exception handler and security manager, and always puts
 * both back. Both the handler's exit and the restart button's exit become a SecurityException,
 * which the test asserts.
 */
package com.renritec.wallpapers.main

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Process
import android.view.View
import app.binding.ClickHandler
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.provider.CaocInitProvider
import com.google.gson.Gson
import com.renritec.wallpapers.data.models.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import java.security.Permission

/** The launcher screen's notification actions and the crash screen's restart of the app. */
class SplashAPIActivityTest : ScreenTest() {
    /** The screens the splash starts for a launch with this action, in order (Robolectric hands out the latest first). */
    private fun launch(action: String): List<Intent> {
        val splash = open(SplashAPIActivity::class.java, Intent(app, SplashAPIActivity::class.java).setAction(action))
        // generateSequence stops at the first null, so this empties the shadow's queue of started
        // activities, and a later launch sees only its own starts.
        return generateSequence { shadowOf(splash).nextStartedActivity }.toList().asReversed()
    }

    @Test
    fun updateOpensTheStorePageThenHome() {
        // The destructuring needs at least two starts; after reversal the first is the store page
        // and the second is the home screen.
        val (store, home) = launch("UPDATE")
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.renritec.wallpapers", store.dataString)
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
    }

    @Test
    fun withoutAStoreAppUpdateOpensTheStorePageOnTheWeb() {
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.renritec.wallpapers"))
        // Only the web page intent gets a resolving activity, so once activity checks are on, the
        // store intent has nothing to resolve it.
        shadowOf(app.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        // With checks on, a start that no activity resolves fails, and the splash falls back to
        // the web address; the first recorded start must be that web page.
        shadowOf(app as Application).checkActivities(true)
        assertEquals(web.dataString, launch("UPDATE").first().dataString)
    }

    @Test
    fun openActivityMarksHomeOnlyForASignedInUser() {
        // Signed out, the single start carries no "OPEN" extra at all, not even a false one.
        assertFalse(launch("OPEN_ACTIVITY").single().hasExtra("OPEN"))
        // commit() writes at once, so the next launch already reads a signed-in user.
        prefs.edit().putString("user", Gson().toJson(User().apply { userId = "splash-1" })).commit()
        assertTrue(launch("OPEN_ACTIVITY").single().getBooleanExtra("OPEN", false))
    }

    @Test
    fun aCrashOpensTheCrashScreenWhoseRestartStartsTheAppAgain() {
        // The crash library installs its own default handler; the one saved here is restored in
        // finally, so later tests do not crash through it.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        try {
            // The system starts the manifest's providers with the app; Robolectric leaves that to the test.
            Robolectric.setupContentProvider(CaocInitProvider::class.java, "com.renritec.wallpapers.customactivityoncrashinitprovider")
            open(HomeActivity::class.java)
            assertThrows(SecurityException::class.java) {
                // The installed handler is expected to end the process after it starts the crash
                // screen; withoutExit turns that exit into the SecurityException asserted here.
                withoutExit { Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("crash")) }
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        // The crash screen is started on the application, not on an activity, so it is read from
        // the application's shadow.
        val error = shadowOf(app as Application).nextStartedActivity
        assertEquals(DefaultErrorActivity::class.java.name, error.component!!.className)

        // The crash screen is opened with the very intent the handler built, so it carries the
        // configuration read back on the next lines.
        val crash = open(DefaultErrorActivity::class.java, error)
        val restart = crash.findViewById<View>(cat.ereza.customactivityoncrash.R.id.customactivityoncrash_error_activity_restart_button)
        val config = CustomActivityOnCrash.getConfigFromIntent(error)!!
        // The restart click is expected to exit as well, so it also runs inside withoutExit.
        assertThrows(SecurityException::class.java) { withoutExit { ClickHandler(5, crash, config).onClick(restart) } }
        val started = shadowOf(crash).nextStartedActivity
        assertEquals(SplashAPIActivity::class.java.name, started.component!!.className)
        // Masking keeps only these two flags, so other flags on the intent cannot break the check,
        // while both must be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, started.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        assertTrue(crash.isFinishing)
        // ShadowProcess records killProcess calls, so this shows the click also killed the app's
        // own process id.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }

    /** Runs the block with System.exit turned into a SecurityException, so the test JVM lives on. */
    private fun withoutExit(block: () -> Unit) {
        System.setSecurityManager(object : SecurityManager() {
            // This permits every other check, including the later setSecurityManager(null), which
            // the default manager would refuse.
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        // The manager is removed even though the block is expected to throw, so the rest of the
        // run can exit normally.
        try { block() } finally { System.setSecurityManager(null) }
    }
}
