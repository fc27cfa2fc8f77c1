package predicates

import com.renritec.wallpapers.data.models.Wallpaper
import com.renritec.wallpapers.main.WallpaperActivity

/** Kind 2: the fetched wallpapers the details screen leaves out of its related list (its own one). */
class WallpaperPredicate(private val activity: WallpaperActivity, private val kind: Int) {
    fun invoke(wallpaper: Wallpaper?): Boolean = wallpaper == null || wallpaper.id == activity.wallpaperItem.id
}
