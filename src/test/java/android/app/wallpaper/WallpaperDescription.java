package android.app.wallpaper;

/**
 * Host gap, not app code: Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 type in its
 * methods, so on SDK 35 WallpaperManager can't load without it (robolectric/robolectric#11520).
 * The test class path supplies the bare type.
 */
public final class WallpaperDescription {
}
