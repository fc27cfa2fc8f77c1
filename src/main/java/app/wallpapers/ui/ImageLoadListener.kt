/*
 * Reacts to a finished Glide load according to kind. With kind 0, the owner is a category holder
 * and the loaded Bitmap is handed to Palette for colour extraction. With any other kind, the owner
 * is WallpaperActivity and its loading view is hidden. Failed loads trigger no action for either
 * kind.
 */
package app.wallpapers.ui

import android.graphics.Bitmap

import androidx.palette.graphics.Palette

import callbacks.ObjectCallback

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.renritec.wallpapers.main.WallpaperActivity

/** Glide listener: it lets Glide show the image (returns false) and then reacts by kind. */
class ImageLoadListener<T>(
    val owner: Any,
    val kind: Int
) : RequestListener<T> {

    override fun onLoadFailed(
        failure: GlideException?,
        model: Any?,
        target: Target<T>,
        isFirstResource: Boolean
    ): Boolean {
        when (kind) {
            0 -> Unit
            else -> Unit
        }
        return false
    }

    override fun onResourceReady(
        obj: T & Any,
        model: Any,
        target: Target<T>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        val owner: Any = this.owner
        when (kind) {
            // Kind 0 requires a bitmap request, made with asBitmap, and a
            // WallpaperCategoryViewHolder as owner; otherwise the casts throw.
            0 -> {
                // Extract the palette of the loaded bitmap in the background
                val bitmap: Bitmap = obj as Bitmap
                val builder: Palette.Builder = Palette.from(bitmap)
                val callback: ObjectCallback =
                    ObjectCallback(
                        owner as WallpaperCategoryViewHolder,
                        7
                    )
                builder.generate(callback)
            }
            else -> {
                val wallpaperActivity: WallpaperActivity =
                    owner as WallpaperActivity
                // 0 is View.VISIBLE and 8 is View.GONE. The view is hidden just after this check,
                // so onImageReady runs only for the first ready event that finds the loading view
                // still visible.
                if (wallpaperActivity.binding.loadingView.getVisibility() == 0) {
                    wallpaperActivity.onImageReady()
                }
                wallpaperActivity.binding.loadingView.setVisibility(8)
            }
        }
        return false
    }
}
