/*
 * Finds once all the views that WallpaperCategoryAdapter binds for a category: the transformation
 * layout, used as animation origin and blur source; the clickable card; the name and count texts;
 * the thumbnail; the premium icon; the preview row; and the blur overlay. The
 * item_category_horizontal layout must contain every one of these ids. The name and thumbnail
 * reuse the generic ids title and image.
 */
package app.wallpapers.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.skydoves.transformationlayout.TransformationLayout
import com.renritec.wallpapers.R

import eightbitlab.com.blurview.BlurView

class WallpaperCategoryViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {

    val transitionLayout: TransformationLayout = view.findViewById(R.id.transitionLayout)
    val card: MaterialCardView = view.findViewById(R.id.card)
    val nameText: TextView = view.findViewById(R.id.title)
    val countText: TextView = view.findViewById(R.id.count)
    val thumbnail: ImageView = view.findViewById(R.id.image)
    val premiumIcon: ImageView = view.findViewById(R.id.icon)
    val wallpapersRow: LinearLayout = view.findViewById(R.id.wallpapersRow)
    val blurView: BlurView = view.findViewById(R.id.blurView)
}
