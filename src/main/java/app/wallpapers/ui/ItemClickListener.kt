/*
 * One click listener class serves two adapters, chosen by kind. With kind 0, owner is
 * WallpaperCategoryAdapter, data is the Category and extra is its holder; the click opens
 * CollectionActivity with the category under "CATEGORY", animated from the holder's transformation
 * layout. With any other kind, owner is a WallpaperViewHolder, data is the WallpaperAdapter and
 * extra is the Wallpaper. The click passes the holder's layout, the wallpaper and a shared element
 * (the card plus its transition name) to onWallpaperClick, and does nothing if that callback is
 * null.
 */
package app.wallpapers.ui

import android.content.Intent
import android.view.View

import com.google.android.material.card.MaterialCardView
import com.renritec.wallpapers.data.models.Category
import com.renritec.wallpapers.data.models.Wallpaper
import com.renritec.wallpapers.main.CollectionActivity
import com.skydoves.transformationlayout.TransformationCompat

import shared.SharedElement

class ItemClickListener(
    val kind: Int,
    val owner: Any?,
    val data: Any?,
    val extra: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val intent: Intent =
                    Intent((owner as WallpaperCategoryAdapter).context, CollectionActivity::class.java)
                intent.putExtra("CATEGORY", data as Category)
                TransformationCompat.startActivity((extra as WallpaperCategoryViewHolder).transitionLayout, intent)
            }
            else -> {
                val holder: WallpaperViewHolder = owner as WallpaperViewHolder
                val card: MaterialCardView =
                    holder.card
                val transitionName: String? =
                    holder.card.transitionName
                val sharedElement: SharedElement =
                    SharedElement(card, transitionName)
                (data as WallpaperAdapter).onWallpaperClick
                        ?.invoke(holder.transitionLayout, extra as Wallpaper, sharedElement)
            }
        }
    }
}
