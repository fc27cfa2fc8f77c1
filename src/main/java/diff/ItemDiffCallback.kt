package diff

import androidx.recyclerview.widget.DiffUtil
import com.renritec.wallpapers.data.models.Category
import com.renritec.wallpapers.data.models.Wallpaper

/** Items are the same when their ids match: kind 0 compares categories, any other kind wallpapers. */
class ItemDiffCallback<T>(private val kind: Int) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = when (kind) {
        0 -> (oldItem as Category).id == (newItem as Category).id
        else -> (oldItem as Wallpaper).id == (newItem as Wallpaper).id
    }

    // The models have no equals of their own: a reloaded item is a new object and is bound again.
    override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = oldItem === newItem
}
