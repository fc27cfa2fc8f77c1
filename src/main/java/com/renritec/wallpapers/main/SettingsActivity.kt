package com.renritec.wallpapers.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.ViewCompat
import app.events.CallbackDispatcher
import app.notification.TaggedDispatcher
import com.bumptech.glide.Glide
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.renritec.wallpapers.data.models.User
import databinding.SettingsBinding
import utils.AppPreferences

/**
 * Settings: the app theme (light, dark, or following the system), the signed-in account with
 * sign-out, and the way to Pro for users who are not pro.
 */
class SettingsActivity : EdgeToEdgeActivity() {
    val binding by lazy { SettingsBinding.inflate(layoutInflater) }
    lateinit var mContext: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        setContentView(binding.root)
        // Pads the screen by the system bars, as the app's insets listener does.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, CallbackDispatcher(10))
        binding.backButton.setOnClickListener { finish() }
        binding.lightTheme.setOnClickListener { setTheme("light") }
        binding.darkTheme.setOnClickListener { setTheme("dark") }
        binding.autoTheme.setOnClickListener { setTheme("auto") }
        binding.goProButton.setOnClickListener { startActivity(Intent(this, ProActivity::class.java)) }
        binding.logoutButton.setOnClickListener {
            FirebaseAuth.getInstance().signOut()
            getSharedPreferences("PREF_RENRITEC", MODE_PRIVATE).edit().putString("user", Gson().toJson(User())).apply()
            showAccount()
        }
        binding.themeText.text = getSharedPreferences("PREF_RENRITEC", MODE_PRIVATE).getString("appTheme", "auto")
        showAccount()

        // A signed-in user is refreshed from the server; TaggedDispatcher stores the answer.
        val user = storedUser()
        if (user.userId != "0") android.support.v4.media.session.RequestHelper.updateUser(user, TaggedDispatcher(this as Any, 0))
    }

    override fun onResume() {
        super.onResume()
        binding.proCard.visibility = if (AppPreferences(this).isPro()) View.GONE else View.VISIBLE
    }

    private fun storedUser(): User =
        User.convertJsonToUser(getSharedPreferences("PREF_RENRITEC", MODE_PRIVATE).getString("user", Gson().toJson(User()))!!)

    /** Stores the theme ("light", "dark" or "auto") that every screen applies, and applies it now. */
    private fun setTheme(theme: String) {
        getSharedPreferences("PREF_RENRITEC", MODE_PRIVATE).edit().putString("appTheme", theme).apply()
        binding.themeText.text = theme
        AppCompatDelegate.setDefaultNightMode(
            when (theme) {
                "light" -> AppCompatDelegate.MODE_NIGHT_NO
                "auto" -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                else -> AppCompatDelegate.MODE_NIGHT_YES
            }
        )
    }

    private fun showAccount() {
        val user = storedUser()
        val signedIn = user.userId != "0"
        binding.profileGroup.visibility = if (signedIn) View.VISIBLE else View.GONE
        binding.logoutButton.visibility = if (signedIn) View.VISIBLE else View.GONE
        binding.signInLayout.visibility = if (signedIn) View.GONE else View.VISIBLE
        binding.nameText.text = user.name
        binding.emailText.text = user.email
        if (user.photoUrl.isNotEmpty()) Glide.with(this).load(user.photoUrl).circleCrop().into(binding.profileImage)
    }
}
