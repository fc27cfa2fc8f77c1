/*
 * Sets the bitmap shown in the activity's wallpaper image as the lock screen wallpaper only, then
 * hides the progress indicator.
 */
package listeners

import android.app.WallpaperManager
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.Toast

import com.renritec.wallpapers.main.WallpaperActivity

import java.io.IOException

class ApplyLockWallpaperCoroutine(
    private val activity: WallpaperActivity
) {

    fun applyLockWallpaper() {
        val thumbImageView = activity.binding.wallpaperImage
        val wallpaperManager = WallpaperManager.getInstance(activity)
        try {
            val bitmap = thumbImageView.drawable as BitmapDrawable
            // Only FLAG_LOCK is passed, so the home screen wallpaper is left as it is.
            wallpaperManager.setBitmap(bitmap.bitmap, null, true, WallpaperManager.FLAG_LOCK)
            Toast.makeText(activity, "Wallpaper applied!", Toast.LENGTH_SHORT).show()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Runs after success or after either caught exception, so the indicator does not stay on
        // screen after a failure.
        activity.binding.progress.visibility = View.GONE
    }
}
