/*
 * Keeps the swatch card and its hex label for CategoryAdapter's color mode. The inflated layout
 * must define colorCard and label.
 */
package app.wallpapers.ui

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.renritec.wallpapers.R

class ColorViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val card: MaterialCardView = view.findViewById(R.id.colorCard)
    val label: TextView = view.findViewById(R.id.label)
}
