package listeners

import android.content.Context
import com.renritec.wallpapers.main.WallpaperActivity

/**
 * Run when the cube (kind 3) or live (kind 2) explanation sheet is accepted: the sheet is not shown
 * again and the wallpaper is set.
 */
class PendingAlertAction(private val activity: WallpaperActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val key = if (kind == 3) "is3dAlertShown" else "isLiveImageAlert"
        activity.getSharedPreferences("PREF_RENRITEC", Context.MODE_PRIVATE).edit().putBoolean(key, false).apply()
        if (kind == 3) activity.setCubeWallpaper() else activity.setLiveWallpaper()
        return Unit
    }
}
