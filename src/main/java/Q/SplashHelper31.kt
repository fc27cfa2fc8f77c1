package Q

import android.app.Activity
import M1.SplashHelper

/** Splash screen from API 31 on: the system draws it, so there is no theme to swap. */
class SplashHelper31(activity: Activity) : SplashHelper(activity) {
    override fun prepare() {}
}
