/*
 * Shows one wallpaper full-size after a shared-element transition, reading a Wallpaper parcel and
 * a desktop flag from the intent. onCreate installs enter and return ChangeBounds transitions with
 * TransitionListener callbacks, records the card's starting radius in cornerRadius, then names the
 * card by wallpaper id and loads the image through loadImage. animateCornerRadius is the helper
 * for changing the card's corners.
 */
package com.renritec.wallpapers.main

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.transition.ChangeBounds
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import app.binding.PreviewBinding
import app.navigation.TransitionListener
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.card.MaterialCardView
import com.renritec.wallpapers.data.models.Wallpaper

class PreviewActivity : EdgeToEdgeActivity() {

    /**
     * Binding for this activity's layout.
     */
    val binding: PreviewBinding by lazy { PreviewBinding.inflate(layoutInflater) }

    /**
     * Wallpaper item passed via intent.
     */
    lateinit var wallpaperItem: Wallpaper

    /**
     * Stored corner radius for animation.
     */
    var cornerRadius = 0f

    /**
     * Animate corner radius of MaterialCardView.
     */
    fun animateCornerRadius(view: MaterialCardView, targetRadius: Float) {
        // Starts from the card's current radius, so a call made mid-animation continues from
        // wherever the corners are; each frame writes the value back to the card.
        ValueAnimator.ofFloat(view.radius, targetRadius).apply {
            addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Float
                view.radius = animatedValue
            }
            duration = 100
            start()
        }
    }

    /**
     * Desktop images use fitCenter so the whole picture stays visible, while phone images use
     * centerCrop to fill the card; both skip Glide's crossfade and hardware bitmaps.
     */
    private fun loadImage(imageUrl: String?, isDesktop: Boolean): RequestBuilder<Drawable> {
        return if (isDesktop) {
            Glide.with(this)
                .load(imageUrl)
                .fitCenter()
                .dontAnimate()
                .disallowHardwareConfig()
        } else {
            Glide.with(this)
                .load(imageUrl)
                .centerCrop()
                .dontAnimate()
                .disallowHardwareConfig()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Shared element transitions for the preview card
        window.apply {
            sharedElementEnterTransition = ChangeBounds().apply {
                duration = 250
                addListener(TransitionListener(this@PreviewActivity, 0))
            }
            sharedElementReturnTransition = ChangeBounds().apply {
                interpolator = DecelerateInterpolator()
                duration = 250
                addListener(TransitionListener(this@PreviewActivity, 1))
            }
        }

        setContentView(binding.root)

        // Store original corner radius
        cornerRadius = binding.cardView.radius

        // Retrieve wallpaper data from intent
        wallpaperItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra("WALLPAPER", Wallpaper::class.java)!!
        else intent.getParcelableExtra<Wallpaper>("WALLPAPER")!!

        // A missing extra defaults to false and is treated as a phone wallpaper.
        val isDesktop = intent.getBooleanExtra("DESKTOP", false)
        binding.apply {
            // Show image at center without affecting final aspect after transition
            if (isDesktop) image.scaleType = ImageView.ScaleType.FIT_CENTER

            // This must equal the transition name of the originating view, or the shared-element
            // transition has no pair to animate.
            cardView.transitionName = wallpaperItem.id.toString()

            // The thumbnail uses the same scaling, so the low-resolution image shown first has the
            // framing of the full image that replaces it.
            loadImage(wallpaperItem.image, isDesktop)
                .thumbnail(loadImage(wallpaperItem.thumbnail, isDesktop))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(image)
        }
    }
}
