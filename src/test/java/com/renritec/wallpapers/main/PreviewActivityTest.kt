/*
 * Checks PreviewActivity on its own with Robolectric, outside ScreenTest. open() builds the screen
 * from a fixed Wallpaper and a DESKTOP flag and runs it through setup() to the resumed state. One
 * test checks that the theme stored under appTheme sets the global AppCompat night mode when a
 * screen starts. The other checks the card's transition name and the image's scale type for phone
 * and desktop. It also checks that the card's corner radius drops to 0 on the enter transition and
 * returns to its start value on the return transition.
 */
package com.renritec.wallpapers.main

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.transition.Transition
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDelegate
import org.robolectric.RuntimeEnvironment
import com.renritec.wallpapers.data.models.Wallpaper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PreviewActivityTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun open(desktop: Boolean): PreviewActivity {
        // Id 42 is what the card's transition name must read as text.
        val wallpaper = Wallpaper().apply { id = 42; image = "http://localhost/none.png" }
        val intent = Intent(context, PreviewActivity::class.java)
            .putExtra("WALLPAPER", wallpaper).putExtra("DESKTOP", desktop)
        return Robolectric.buildActivity(PreviewActivity::class.java, intent).setup().get()
    }

    @Test
    fun storedThemeSetsNightModeWhenAScreenStarts() {
        val prefs = context.getSharedPreferences("PREF_RENRITEC", Context.MODE_PRIVATE)
        // Each theme opens a new screen, because the mode is expected to apply when a screen
        // starts. The message argument of assertEquals names the theme that failed.
        for ((theme, mode) in listOf(
            "light" to AppCompatDelegate.MODE_NIGHT_NO,
            "auto" to AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
            "dark" to AppCompatDelegate.MODE_NIGHT_YES,
        )) {
            prefs.edit().putString("appTheme", theme).commit()
            open(false)
            assertEquals(theme, mode, AppCompatDelegate.getDefaultNightMode())
        }
    }

    @Test
    fun previewShowsTheCardAndAnimatesItsCornersOnEnterAndReturn() {
        val phone = open(false)
        assertEquals("42", phone.binding.cardView.transitionName)
        assertEquals(ImageView.ScaleType.CENTER_CROP, phone.binding.image.scaleType)
        // A desktop preview fits the whole image instead of cropping it.
        assertEquals(ImageView.ScaleType.FIT_CENTER, open(true).binding.image.scaleType)

        // The radius is read before any transition, so the return can be compared with the
        // starting value.
        val rounded = phone.cornerRadius
        start(phone.window.sharedElementEnterTransition)
        assertEquals(0f, phone.binding.cardView.radius)
        start(phone.window.sharedElementReturnTransition)
        assertEquals(rounded, phone.binding.cardView.radius)
    }

    /** Tells the transition's own listeners that it starts, then lets the corner animation run. */
    private fun start(transition: Transition) {
        // mListeners is private on Transition and holds the listeners the activity added to it.
        val field = Transition::class.java.getDeclaredField("mListeners").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (field.get(transition) as List<Transition.TransitionListener>).forEach { it.onTransitionStart(transition) }
        // 500 ms of main-looper time lets the corner animation reach its end value before the
        // assert.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }
}
