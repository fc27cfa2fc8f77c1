package appcore

import android.content.Context
import com.google.firebase.FirebaseApp

/** The Firebase app a reCAPTCHA client is made for. */
class AppHandle(private val app: FirebaseApp) {
    /** Throws IllegalStateException once the app is deleted (FirebaseApp checks on each read). */
    fun ensureAlive() {
        app.name
    }

    val applicationContext: Context
        get() = app.applicationContext
}
