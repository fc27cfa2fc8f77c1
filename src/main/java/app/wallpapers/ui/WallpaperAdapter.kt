/*
 * Shows wallpapers as tiles in a RecyclerView. ListAdapter diffs submitted lists with
 * ItemDiffCallback(1), onCreateViewHolder inflates the layout chosen at construction, and
 * onBindViewHolder fills a WallpaperViewHolder from the item at that position. Each bind sets new
 * tap and long-press listeners carrying the holder, this adapter and the wallpaper, replacing
 * whatever a recycled tile held before.
 */
package app.wallpapers.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.renritec.wallpapers.R
import com.renritec.wallpapers.data.models.Wallpaper
import com.skydoves.transformationlayout.TransformationLayout
import diff.ItemDiffCallback
import shared.SharedElement

/**
 * Wallpaper tiles of one item layout. A tap goes to onWallpaperClick, a long press to
 * WallpaperLongClickListener.
 */
class WallpaperAdapter(
    val context: Context,
    val fm: FragmentManager,
    val resource: Int = R.layout.item_wallpaper,
    val isGrid: Boolean = false
) : ListAdapter<Wallpaper, WallpaperViewHolder>(ItemDiffCallback(1)) {

    /**
     * Null until a caller assigns it; it receives the tile's transformation layout, the wallpaper
     * and a SharedElement.
     */
    var onWallpaperClick: ((TransformationLayout, Wallpaper, SharedElement) -> Unit)? = null

    /**
     * Inflates resource (item_wallpaper unless another layout is given) without attaching, since
     * RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperViewHolder =
        WallpaperViewHolder(LayoutInflater.from(parent.context).inflate(resource, parent, false))

    override fun onBindViewHolder(holder: WallpaperViewHolder, position: Int) {
        val wallpaper = getItem(position)
        // The card's transition name is the wallpaper id, as the preview screen expects.
        holder.card.transitionName = wallpaper.id.toString()
        // GONE rather than INVISIBLE, so tiles that are not premium keep no space for the badge.
        holder.icon.visibility = if (wallpaper.isPremium) View.VISIBLE else View.GONE
        // Glide clears an earlier load into the same ImageView, so a recycled tile does not show
        // the previous thumbnail once this one arrives.
        Glide.with(context).load(wallpaper.thumbnail).centerCrop().into(holder.image)
        holder.card.setOnClickListener(ItemClickListener(1, holder, this, wallpaper))
        holder.card.setOnLongClickListener(WallpaperLongClickListener(this, wallpaper, holder))
    }
}

/**
 * Finds the four views once per inflated tile; a layout lacking any of these ids makes the
 * non-null property fail when the holder is created.
 */
class WallpaperViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val transitionLayout: TransformationLayout = view.findViewById(R.id.transitionLayout)
    val card: MaterialCardView = view.findViewById(R.id.card)
    val image: ImageView = view.findViewById(R.id.image)
    val icon: ImageView = view.findViewById(R.id.icon)
}
