/*
 * Finds a category row's card, title, image and blur overlay once, when the holder is created, so
 * that each bind in CategoryAdapter reuses them. The inflated layout must contain all four ids, or
 * the lookups fail.
 */
package app.wallpapers.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.renritec.wallpapers.R

import eightbitlab.com.blurview.BlurView

class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val card: MaterialCardView = view.findViewById(R.id.card)
    val title: TextView = view.findViewById(R.id.title)
    val image: ImageView = view.findViewById(R.id.image)
    val blurView: BlurView = view.findViewById(R.id.blurView)
}
