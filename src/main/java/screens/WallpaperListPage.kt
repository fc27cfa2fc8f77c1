package screens

/** A wallpaper list page is the wallpaper grid fragment. */
typealias WallpaperListPage = app.binding.WallpaperListFragment
