/*
 * Sets the bitmap shown in the activity's wallpaper image as both home and lock screen wallpaper,
 * then hides the progress indicator.
 */
package listeners

import android.app.WallpaperManager
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.Toast

import com.renritec.wallpapers.main.WallpaperActivity

import java.io.IOException

class ApplyBothWallpapersCoroutine(
    private val activity: WallpaperActivity
) {

    fun applyBothWallpapers() {
        val thumbImageView = activity.binding.wallpaperImage
        val wallpaperManager = WallpaperManager.getInstance(activity)
        try {
            val bitmap = thumbImageView.drawable as BitmapDrawable
            // The home screen is set first, so an IOException here skips the lock screen call as
            // well as the toast.
            wallpaperManager.setBitmap(bitmap.bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
            wallpaperManager.setBitmap(bitmap.bitmap, null, true, WallpaperManager.FLAG_LOCK)
            Toast.makeText(activity, "Wallpaper applied!", Toast.LENGTH_SHORT).show()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Runs after success or after either caught exception.
        activity.binding.progress.visibility = View.GONE
    }
}
