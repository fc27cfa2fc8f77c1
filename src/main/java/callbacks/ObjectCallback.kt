package callbacks

import androidx.core.graphics.ColorUtils
import androidx.palette.graphics.Palette
import app.wallpapers.ui.WallpaperCategoryViewHolder

/** kind 7: tints a collection card's blurred label with the dominant colour of its thumbnail. */
class ObjectCallback(private val holder: WallpaperCategoryViewHolder, val kind: Int) :
    Palette.PaletteAsyncListener {
    override fun onGenerated(palette: Palette?) {
        val color = palette?.getDominantColor(0) ?: return
        holder.blurView.setOverlayColor(ColorUtils.setAlphaComponent(color, 0x66))
    }
}
