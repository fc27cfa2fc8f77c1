/*
 * Each invoke casts owner to the screen that kind names and opens the wallpaper from there. Kinds
 * 0 and 1 build an intent to WallpaperActivity carrying the wallpaper and start it through the
 * transformation layout's transition. Any other kind hands the layout and wallpaper to the details
 * screen's own openWithTransition. A kind that does not match owner's real type throws
 * ClassCastException at the cast.
 */
package app.binding

import android.content.Intent
import com.renritec.wallpapers.data.models.Wallpaper
import com.renritec.wallpapers.main.CollectionActivity
import com.renritec.wallpapers.main.WallpaperActivity
import com.skydoves.transformationlayout.TransformationCompat
import com.skydoves.transformationlayout.TransformationLayout
import shared.SharedElement

/**
 * Opens a premium wallpaper once its sheet has been passed. kind tells the screen that showed the
 * sheet: 0 a list tab, 1 a collection, anything else the details screen.
 */
class DeferredOpenAction(
    private val owner: Any,
    private val layout: TransformationLayout,
    private val wallpaper: Wallpaper,
    val pair: SharedElement,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val fragment = owner as WallpaperListFragment
                val intent = Intent(fragment.requireContext(), WallpaperActivity::class.java)
                intent.putExtra("WALLPAPER", wallpaper)
                // Only the list tab adds DESKTOP, taken from the fragment's flag; kind 1 leaves
                // that extra unset.
                intent.putExtra("DESKTOP", fragment.desktop)
                // Request code 1 marks this launch, so the result that comes back can be told
                // apart from other launches.
                TransformationCompat.startActivityForResult(layout, intent, 1)
            }
            1 -> {
                val intent = Intent(owner as CollectionActivity, WallpaperActivity::class.java)
                intent.putExtra("WALLPAPER", wallpaper)
                TransformationCompat.startActivityForResult(layout, intent, 1)
            }
            else -> (owner as WallpaperActivity).openWithTransition(layout, wallpaper)
        }
    }
}
