// Stand-in for ExoPlayer's Util (not served).
package util

import android.os.Build

object PlatformUtil {
    @JvmField
    val SDK_INT: Int = Build.VERSION.SDK_INT
}
