/*
 * Backs a RecyclerView in one of two modes. Mode 0 shows category cards with a title, a blurred
 * overlay and an image that Glide loads from a string. Mode 1 shows color swatches labelled with
 * their hex value. Each public constructor fixes both the mode and the element type of dataset:
 * string pairs for mode 0 and Ints for mode 1. Every overridden method casts by mode, so the two
 * must always agree. Taps on a card go to listener objects that capture this adapter together with
 * the tapped item.
 */
package app.wallpapers.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewOutlineProvider

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.card.MaterialCardView

import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur

import util.ClickCallback

@Suppress("UNCHECKED_CAST")
class CategoryAdapter private constructor(
    val context: Context,
    val layout: Int,
    val dataset: List<Any?>,
    val mode: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Held for click handling and set from outside; the adapter's own methods never read it.
     */
    var callback: ClickCallback? = null

    /**
     * Color mode: each element is an ARGB colour Int, and mode is fixed to 1.
     */
    constructor(
        context: Context,
        layout: Int,
        colors: ArrayList<Int>
    ) : this(context, layout, colors, 1)

    /**
     * Category mode: in each pair, first is the title and second is the image source handed to
     * Glide. Either one may be null. Mode is fixed to 0.
     */
    constructor(
        context: Context,
        categories: List<Pair<String?, String?>>,
        layout: Int
    ) : this(context, layout, categories, 0)

    /**
     * Both branches return the dataset size. The color branch only adds a cast to ArrayList.
     */
    override fun getItemCount(): Int =
        when (mode) {
            0 -> this.dataset.size
            else -> (this.dataset as ArrayList<Number>).size
        }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (mode) {
            0 -> {
                val categoryHolder: CategoryViewHolder = holder as CategoryViewHolder
                val item = this.dataset[position] as Pair<*, *>
                val first: String? = item.first as String?
                val second: String? = item.second as String?
                val context: Context = this.context
                // A new blur algorithm instance is created on every bind.
                val algorithm = RenderScriptBlur(context)
                val blurView: BlurView = categoryHolder.blurView
                val card: MaterialCardView = categoryHolder.card
                // Blurs the card content behind the overlay at radius 2.5. The background outline
                // provider and clipping make the overlay follow the background's shape, such as
                // rounded card corners.
                blurView.setupWith(card, algorithm).setBlurRadius(2.5f)
                blurView.setOutlineProvider(
                    ViewOutlineProvider.BACKGROUND
                )
                blurView.setClipToOutline(true)
                // A null title leaves the text view empty.
                categoryHolder.title.text = first
                Glide.with(context).load(second).diskCacheStrategy(
                    DiskCacheStrategy.AUTOMATIC
                ).into(categoryHolder.image)
                // The listener captures the position at bind time. If items move without a rebind,
                // it reports the old position.
                card.setOnClickListener(
                    CategoryClickListener(this, first, position)
                )
            }
            else -> {
                val colorHolder: ColorViewHolder =
                    holder as ColorViewHolder
                val color: Int =
                    (this.dataset as ArrayList<Int>)[position]
                val card: MaterialCardView = colorHolder.card
                card.setCardBackgroundColor(color)
                // Masks off the alpha byte and prints the remaining 24 bits as six hex digits
                // after a fixed FF. For example, 0x80123456 becomes "#FF123456".
                val str: String = String.format("#FF%06X", 0xFFFFFF and color)
                colorHolder.label.text = str
                card.setOnClickListener(ColorClickListener(this, color))
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        when (mode) {
            // viewType is ignored. mode alone picks the holder class, and both holders inflate the
            // same layout resource, so that layout must contain the ids the chosen holder looks
            // up.
            0 -> CategoryViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    layout,
                    parent,
                    false
                )
            )
            else -> ColorViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    layout,
                    parent,
                    false
                )
            )
        }
}
