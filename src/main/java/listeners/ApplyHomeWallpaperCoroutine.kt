/*
 * Sets the bitmap shown in the activity's wallpaper image as the home screen wallpaper only, then
 * hides the progress indicator.
 */
package listeners

import android.app.WallpaperManager
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.Toast

import com.renritec.wallpapers.main.WallpaperActivity

import java.io.IOException

class ApplyHomeWallpaperCoroutine(
    private val activity: WallpaperActivity
) {

    fun applyHomeWallpaper() {
        val thumbImageView = activity.binding.wallpaperImage
        val wallpaperManager = WallpaperManager.getInstance(activity)
        try {
            val bitmap = thumbImageView.drawable as BitmapDrawable
            // Passes a null crop hint so the whole bitmap is used, and allows the wallpaper to be
            // backed up.
            wallpaperManager.setBitmap(bitmap.bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
            Toast.makeText(activity, "Wallpaper applied!", Toast.LENGTH_SHORT).show()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // A caught exception is only printed, so no toast shows, but the progress indicator is
        // still hidden.
        activity.binding.progress.visibility = View.GONE
    }
}
