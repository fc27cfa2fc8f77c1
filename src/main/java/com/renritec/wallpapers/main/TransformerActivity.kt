package com.renritec.wallpapers.main

import android.graphics.Color
import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AppCompatDelegate
import com.skydoves.transformationlayout.TransformationAppCompatActivity
import com.renritec.wallpapers.data.models.User
import com.renritec.wallpapers.data.response.CategoryResponse
import com.renritec.wallpapers.data.response.WallpaperResponse

open class TransformerActivity : TransformationAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // setup animations
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        window.setSharedElementsUseOverlay(false)

        super.onCreate(savedInstanceState)

        val pref1 = getSharedPreferences("PREF_RENRITEC", MODE_PRIVATE)
        WallpaperResponse()
        val categories = CategoryResponse()
        val user = User()
        // A missing theme means "auto", which follows the system. Any value other than "light" or
        // "auto" forces night mode.
        val type1 = pref1.getString("appTheme", "auto")!!
        if (type1 == "light") {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        } else if (type1 == "auto") {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }

        window.statusBarColor = Color.TRANSPARENT
    }
}
