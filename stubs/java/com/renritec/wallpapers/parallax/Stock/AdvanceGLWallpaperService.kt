// Stand-in for the cube (OpenGL) wallpaper renderer: a plain WallpaperService that draws the image
// WallpaperActivity.setCubeWallpaper saved (file SAVE_CUBE_IMAGE, key cube), centre-cropped.
package com.renritec.wallpapers.parallax.Stock

import com.renritec.wallpapers.parallax.LiveWallpaper.LiveWallpaperService

class AdvanceGLWallpaperService : LiveWallpaperService() {
    override val prefName = "SAVE_CUBE_IMAGE"
    override val key = "cube"
}
