package M1

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.splashscreen.SplashScreen

/** Splash screen of the launcher activity before API 31 (the window background shows until the first frame). */
open class SplashHelper(val activity: Activity) {
    /** Swaps the launch theme for the app theme before the content is set. */
    open fun prepare() {
        activity.setTheme(activity.applicationInfo.theme)
    }

    /** Holds back the first frame of the content while the condition answers true. */
    fun setKeepOnScreenCondition(condition: SplashScreen.KeepOnScreenCondition) {
        val content = activity.findViewById<View>(android.R.id.content)
        content.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (condition.shouldKeepOnScreen()) return false
                content.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
    }
}
