/*
 * Handles the taps on the details screen's buttons and picks its action from the kind given at
 * construction. It reads the activity's wallpaperItem at tap time, so each click acts on the
 * wallpaper shown at that moment. Kind 0 opens PreviewActivity with a shared-element transition.
 * Kinds 1 and 2 hand off to the activity's download or to a share chooser. Any other kind opens a
 * dialog: its Share entry reuses kind 2, and each set choice shows the progress view before
 * running the matching apply coroutine.
 */
package listeners

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityOptionsCompat
import com.renritec.wallpapers.main.PreviewActivity
import com.renritec.wallpapers.main.WallpaperActivity
import databinding.ActivityWallpaperBinding

/**
 * Buttons of the details screen. kind 0 opens the full preview, 1 downloads, 2 shares the image
 * link, 3 asks where to set the wallpaper (home, lock, both) or to share it.
 */
class WallpaperClickListener(
    private val activity: WallpaperActivity,
    private val binding: ActivityWallpaperBinding,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val wallpaper = activity.wallpaperItem
        when (kind) {
            0 -> {
                val intent = Intent(activity, PreviewActivity::class.java)
                    .putExtra("WALLPAPER", wallpaper)
                    .putExtra("DESKTOP", activity.isDesktop)
                // The preview screen has to give its view this same name, the wallpaper id as
                // text, or the shared-element animation has nothing to match.
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity, binding.transitionView, wallpaper.id.toString()
                )
                activity.startActivity(intent, options.toBundle())
            }
            1 -> activity.downloadWallpaper()
            2 -> {
                val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, "${wallpaper.title} ${wallpaper.image}")
                activity.startActivity(Intent.createChooser(send, "Share wallpaper"))
            }
            else -> AlertDialog.Builder(activity)
                .setItems(arrayOf("Set as home screen", "Set as lock screen", "Set as both", "Share")) { _, which ->
                    if (which == 3) {
                        // Building a kind 2 listener sends Share down the same path as the share
                        // button.
                        WallpaperClickListener(activity, binding, 2).onClick(view)
                        return@setItems
                    }
                    binding.progress.visibility = View.VISIBLE
                    // Posted so the progress shows before the wallpaper is written.
                    binding.root.post {
                        // Index 3 has already returned, so the else branch only ever sees 2, which
                        // sets both screens.
                        when (which) {
                            0 -> ApplyHomeWallpaperCoroutine(activity).applyHomeWallpaper()
                            1 -> ApplyLockWallpaperCoroutine(activity).applyLockWallpaper()
                            else -> ApplyBothWallpapersCoroutine(activity).applyBothWallpapers()
                        }
                    }
                }
                .show()
        }
    }
}
