package app.wallpapers.ui

import android.graphics.Bitmap
import android.os.AsyncTask

import callbacks.ObjectCallback

import com.renritec.wallpapers.main.WallpaperActivity

import engine.LoadFailure

import imageload.ImageRequestListener

import palette.PaletteBuilder

import target.ImageTarget

import tasks.PaletteTask

import java.util.concurrent.Executor

class ImageLoadListener(
    val owner: Any,
    val kind: Int
) : ImageRequestListener {

    override fun onLoadCleared(
        failure: LoadFailure?,
        target: ImageTarget
    ) {
        when (kind) {
            0 -> Unit
            else -> Unit
        }
    }

    override fun onResourceReady(
        obj: Any?,
        model: Any,
        target: ImageTarget,
        dataSource: Int
    ) {
        val owner: Any = this.owner
        when (kind) {
            0 -> {
                // Extract the palette of the loaded bitmap in the background
                val bitmaps: Array<Bitmap?> = arrayOfNulls(1)
                val bitmap: Bitmap? = obj as Bitmap?
                val builder: PaletteBuilder = PaletteBuilder(bitmap)
                val callback: ObjectCallback =
                    ObjectCallback(
                        owner as WallpaperCategoryViewHolder,
                        7
                    )
                val task: PaletteTask = PaletteTask(builder, callback)
                val executor: Executor = AsyncTask.THREAD_POOL_EXECUTOR
                bitmaps[0] = builder.bitmap as Bitmap?
                task.executeOnExecutor(executor, *bitmaps)
            }
            else -> {
                val wallpaperActivity: WallpaperActivity =
                    owner as WallpaperActivity
                if (wallpaperActivity.getBinding().loadingView.getVisibility() == 0) {
                    wallpaperActivity.onImageReady()
                }
                wallpaperActivity.getBinding().loadingView.setVisibility(8)
            }
        }
    }
}
