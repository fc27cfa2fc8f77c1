/*
 * Shows category cards from a list that an AsyncListDiffer compares off the main thread. Callers
 * submit lists through differ and read them back with currentList. Each bind sets up a blurred
 * overlay, a premium lock icon, the name, a rounded-down count, a transition name, a click that
 * opens the collection, a rounded thumbnail whose bitmap also goes to palette extraction, and
 * three preview images. A category counts as unlocked if it is purchased or the user is pro.
 */
package app.wallpapers.ui

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import utils.AppPreferences

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.card.MaterialCardView
import com.skydoves.transformationlayout.TransformationLayout
import com.renritec.wallpapers.R
import com.renritec.wallpapers.data.models.Category
import com.renritec.wallpapers.data.models.Wallpaper

import diff.ItemDiffCallback

import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur

import widgets.PreviewImageView

class WallpaperCategoryAdapter(
val context: Context,
activity: FragmentActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Uses this adapter as its update target, so diff results notify this adapter directly. Every
     * element must be a Category, because onBindViewHolder casts each one.
     */
    val differ: AsyncListDiffer<Any?>
    val currentList: List<Any?> get() = differ.currentList

    override fun getItemCount(): Int = this.differ.currentList.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val categoryHolder: WallpaperCategoryViewHolder = holder as WallpaperCategoryViewHolder
        val category: Category = this.differ.currentList[position] as Category
        val context: Context = this.context
        val algorithm = RenderScriptBlur(context)
        val blurView: BlurView = categoryHolder.blurView
        val transitionLayout: TransformationLayout = categoryHolder.transitionLayout
        // Blurs the transformation layout's content behind the overlay at radius 25. The outline
        // and clip settings give the overlay the background's shape.
        blurView.setupWith(transitionLayout, algorithm).setBlurRadius(25f)
        blurView.setOutlineProvider(
            ViewOutlineProvider.BACKGROUND
        )
        blurView.setClipToOutline(true)
        // 0 is View.VISIBLE and 8 is View.GONE, so the icon appears only for premium categories.
        val iconVisibility: Int =
            if (category.isPremium()) 0 else 8
        val premiumIcon: ImageView =
            categoryHolder.premiumIcon
        premiumIcon.setVisibility(iconVisibility)
        // The subscription state is read again on every bind, not cached in the adapter.
        val subscriptionChecker = AppPreferences(context)
        val subscribed: Boolean = subscriptionChecker.isPro()
        val puchased: Boolean = category.isPurchased()
        // The locked or unlocked image is set even when the icon is hidden, which keeps a recycled
        // icon's image up to date.
        if (puchased || subscribed) {
            premiumIcon.setImageResource(R.drawable.unlocked)
        } else {
            premiumIcon.setImageResource(R.drawable.locked)
        }
        val name: String = category.getName()
        categoryHolder.nameText.text = name
        // Integer division rounds down to a multiple of ten: a count of 47 shows "40+ walls" and a
        // count of 9 shows "0+ walls".
        val imageCount: String = (category.getCount() / 10 * 10).toString() + "+ walls"
        categoryHolder.countText.text = imageCount
        val categoryId: String = category.getId().toString()
        val card: MaterialCardView = categoryHolder.card
        // The category id serves as the card's shared-element transition name. Cards stay distinct
        // only as long as category ids are unique.
        card.setTransitionName(categoryId)
        card.setOnClickListener(ItemClickListener(0, this, category, categoryHolder))
        // asBitmap is needed because ImageLoadListener kind 0 casts the result to Bitmap.
        // Disallowing the hardware config keeps the pixels readable, which Palette requires.
        val request = Glide.with(context).asBitmap().load(category.getThumbnail())
            .disallowHardwareConfig().dontAnimate()
        val centerCrop = CenterCrop()
        // RoundedCorners takes only a positive radius.
        val radius: Int = card.radius.toInt().coerceAtLeast(1)
        val roundedRequest = request.transform(centerCrop, RoundedCorners(radius))
        val transitionOptions = BitmapTransitionOptions.withCrossFade(300)
        // The cross-fade lasts 300 ms. The listener receives the holder with kind 0, so the
        // finished bitmap goes on to palette extraction.
        roundedRequest.transition(transitionOptions).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).listener(
            ImageLoadListener(categoryHolder, 0)
        ).into(categoryHolder.thumbnail)
        // Clearing is required because a recycled holder still has the previous category's
        // previews. A category with fewer than three wallpapers is left with an empty row.
        categoryHolder.wallpapersRow.removeAllViews()
        if (category.getWallpapers().size >= 3) {
            // Only the first three wallpapers are shown. Width 0, height -1 (MATCH_PARENT) and
            // weight 1 split the row into three equal columns.
            for (i in 0..2) {
                val wallpaper: Wallpaper =
                    category.getWallpapers()[i] as Wallpaper
                val preview: PreviewImageView = PreviewImageView(context)
                val layoutParams: LinearLayout.LayoutParams =
                    LinearLayout.LayoutParams(0, -1)
                layoutParams.weight = 1.0f
                preview.setLayoutParams(layoutParams)
                categoryHolder.wallpapersRow.addView(preview)
                Glide.with(context).load(wallpaper.getThumbnail()).centerCrop().into(preview)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_category_horizontal, parent, false)
        return WallpaperCategoryViewHolder(view)
    }

    /**
     * differ is a val with no initializer, so it must be assigned here before the RecyclerView
     * asks for the item count.
     */
    init {
        this.differ =
                AsyncListDiffer(this, ItemDiffCallback(0))
    }
}
