/*
 * Base activity that enables content transitions, applies the saved theme preference as the
 * app-wide night mode, and makes the status bar transparent.
 */
package com.renritec.wallpapers.main

import android.graphics.Color
import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AppCompatDelegate
import com.skydoves.transformationlayout.TransformationAppCompatActivity

open class TransformerActivity : TransformationAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // setup animations
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        // Window features must be requested before content is added, so this precedes
        // super.onCreate.
        window.setSharedElementsUseOverlay(false)

        super.onCreate(savedInstanceState)

        val prefs = getSharedPreferences("PREF_RENRITEC", MODE_PRIVATE)
        // A missing key counts as auto, and any stored value other than light or auto, including
        // unknown ones, selects night mode.
        val appTheme = prefs.getString("appTheme", "auto")!!
        if (appTheme == "light") {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        } else if (appTheme == "auto") {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }

        window.statusBarColor = Color.TRANSPARENT
    }
}
