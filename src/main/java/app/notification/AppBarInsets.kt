package app.notification

import android.graphics.drawable.Drawable
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

// The app bar layouts keep their last window insets, and AppBarLayout its top inset, in members that
// Material does not publish; these read and write them.
private fun lastInsetsField(type: Class<*>) = type.getDeclaredField("lastInsets").apply { isAccessible = true }

internal var CollapsingToolbarLayout.C: WindowInsetsCompat?
    get() = lastInsetsField(CollapsingToolbarLayout::class.java).get(this) as WindowInsetsCompat?
    set(value) = lastInsetsField(CollapsingToolbarLayout::class.java).set(this, value)

internal var AppBarLayout.i: WindowInsetsCompat?
    get() = lastInsetsField(AppBarLayout::class.java).get(this) as WindowInsetsCompat?
    set(value) = lastInsetsField(AppBarLayout::class.java).set(this, value)

internal val AppBarLayout.x: Drawable?
    get() = statusBarForeground

internal val AppBarLayout.topInset: Int
    get() = AppBarLayout::class.java.getDeclaredMethod("getTopInset").apply { isAccessible = true }.invoke(this) as Int
