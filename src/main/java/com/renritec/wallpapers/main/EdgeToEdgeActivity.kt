/*
 * Applies the saved theme and draws the window behind the status and navigation bars for the
 * screens that extend it.
 */
package com.renritec.wallpapers.main

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat


open class EdgeToEdgeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val preferences: SharedPreferences =
            this.getSharedPreferences("PREF_RENRITEC", Context.MODE_PRIVATE)

        val currentTheme = preferences.getString("appTheme", "auto")!!

        // Only "light" and "auto" (the default when unset) are matched; any other stored value
        // selects night mode. setDefaultNightMode applies to the whole app, not just this
        // activity.
        if (currentTheme == "light") {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        } else if (currentTheme == "auto") {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }

        // The no-limits layout flag, disabled decor fitting and transparent bars together let
        // content extend under the system bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        WindowCompat.setDecorFitsSystemWindows(window, false)

        @Suppress("DEPRECATION")
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        @Suppress("DEPRECATION")
        window.navigationBarColor = ContextCompat.getColor(this, android.R.color.transparent)
    }
}
