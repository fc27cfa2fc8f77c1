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

import billing.SubscriptionChecker

import bitmaps.BitmapTransition
import bitmaps.CenterCropTransform
import bitmaps.CornerRounding

import blur.BlurViewController
import blur.ContextBlurAlgorithm

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.google.android.material.card.MaterialCardView
import com.skydoves.transformationlayout.TransformationLayout
import com.renritec.wallpapers.R
import com.renritec.wallpapers.data.models.Category
import com.renritec.wallpapers.data.models.Wallpaper

import diff.ItemDiffCallback

import eightbitlab.com.blurview.BlurView

import engine.CacheStrategy
import engine.DurationFactory

import transition.FactoryAdapter

import widgets.PreviewImageView

class WallpaperCategoryAdapter(
val context: Context,
activity: FragmentActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val differ: AsyncListDiffer<Any?>

    override fun getItemCount(): Int = this.differ.currentList.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val categoryHolder: WallpaperCategoryViewHolder = holder as WallpaperCategoryViewHolder
        val category: Category = this.differ.currentList[position] as Category
        val context: Context = this.context
        val algorithm = ContextBlurAlgorithm(context)
        val blurView: BlurView = categoryHolder.blurView
        blurView.b.destroy()
        val overlayColor: Int = blurView.c
        val transitionLayout: TransformationLayout = categoryHolder.transitionLayout
        val controller = BlurViewController(blurView, transitionLayout, overlayColor, algorithm)
        blurView.b = controller
        controller.blurRadius = 25f
        blurView.setOutlineProvider(
            ViewOutlineProvider.BACKGROUND
        )
        blurView.setClipToOutline(true)
        val iconVisibility: Int =
            if (category.isPremium()) 0 else 8
        val premiumIcon: ImageView =
            categoryHolder.premiumIcon
        premiumIcon.setVisibility(iconVisibility)
        val subscriptionChecker: SubscriptionChecker = SubscriptionChecker(context)
        val subscribed: Boolean = subscriptionChecker.isSubscribed()
        val puchased: Boolean = category.isPurchased()
        if (puchased || subscribed) {
            premiumIcon.setImageResource(R.drawable.unlocked)
        } else {
            premiumIcon.setImageResource(R.drawable.locked)
        }
        val name: String = category.getName()
        categoryHolder.nameText.text = name
        val imageCount: String = (category.getCount() / 10 * 10).toString() + "+ walls"
        categoryHolder.countText.text = imageCount
        val categoryId: String = category.getId().toString()
        val card: MaterialCardView = categoryHolder.card
        card.setTransitionName(categoryId)
        card.setOnClickListener(ItemClickListener(0, this, category, categoryHolder))
        val requestManager: RequestManager = Glide.b(context).b(context)
        val managerContext: Context = requestManager.c
        val glide: Glide = requestManager.b
        val request = RequestBuilder<Bitmap>(glide, requestManager, Bitmap::class.java, managerContext)
            .a(RequestManager.m).M(category.getThumbnail()).j().i()
        val centerCrop = CenterCropTransform()
        val radius: Int = card.radius.toInt()
        val roundedRequest = request.B(centerCrop, CornerRounding(radius))
        val transitionOptions = BitmapTransition()
        val fadeDuration = DurationFactory(300)
        transitionOptions.b = FactoryAdapter(fadeDuration, 18)
        roundedRequest.O(transitionOptions).g(CacheStrategy.STANDARD).L(
            ImageLoadListener(categoryHolder, 0)
        ).J(categoryHolder.thumbnail)
        categoryHolder.wallpapersRow.removeAllViews()
        if (category.getWallpapers().size >= 3000) {
            for (i in 0..2) {
                val wallpaper: Wallpaper =
                    category.getWallpapers()[i] as Wallpaper
                val preview: PreviewImageView = PreviewImageView(context)
                val layoutParams: LinearLayout.LayoutParams =
                    LinearLayout.LayoutParams(0, -1)
                layoutParams.weight = 1.0f
                preview.setLayoutParams(layoutParams)
                categoryHolder.wallpapersRow.addView(preview)
                Glide.b(context).b(context).k(wallpaper.getThumbnail()).c().J(preview)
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

    init {
        this.differ =
                AsyncListDiffer(this, ItemDiffCallback(0))
    }
}
