// Stand-in for the live (parallax) wallpaper renderer: a plain WallpaperService that draws the image
// WallpaperActivity.setLiveWallpaper saved (file SAVE_IMAGE_PATH, key image), centre-cropped.
package com.renritec.wallpapers.parallax.LiveWallpaper

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.RectF
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder

open class LiveWallpaperService : WallpaperService() {
    open val prefName = "SAVE_IMAGE_PATH"
    open val key = "image"

    override fun onCreateEngine(): Engine = ImageEngine()

    inner class ImageEngine : Engine() {
        override fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            super.onSurfaceChanged(holder, format, width, height)
            draw(holder)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (visible) draw(surfaceHolder)
        }

        private fun draw(holder: SurfaceHolder) {
            val path = getSharedPreferences(prefName, MODE_PRIVATE).getString(key, null) ?: return
            val bitmap = BitmapFactory.decodeFile(path) ?: return
            val canvas = holder.lockCanvas() ?: return
            try {
                val frame = holder.surfaceFrame
                val scale = maxOf(frame.width() / bitmap.width.toFloat(), frame.height() / bitmap.height.toFloat())
                val left = (frame.width() - bitmap.width * scale) / 2
                val top = (frame.height() - bitmap.height * scale) / 2
                canvas.drawColor(Color.BLACK)
                canvas.drawBitmap(bitmap, null, RectF(left, top, left + bitmap.width * scale, top + bitmap.height * scale), null)
            } finally {
                holder.unlockCanvasAndPost(canvas)
            }
        }
    }
}
