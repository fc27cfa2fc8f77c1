package com.renritec.wallpapers.main

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import app.animation.ViewAnimation
import app.binding.ProBinding
import app.binding.ClickHandler
import app.navigation.PlanClickListener
import app.navigation.ProAnimationListener
import com.renritec.wallpapers.R

/**
 * Premium purchase screen that shows plan prices and a rotating feature slideshow.
 */
class ProActivity : BaseActivity() {

    /**
     * Binding for this activity's layout.
     */
    val binding: ProBinding by lazy { ProBinding.inflate(layoutInflater) }

    /**
     * Tracks the index of the current slide in the rotation.
     */
    var slideIndex = initialIndex

    companion object{
        private const val initialIndex = 0
    }

    /**
     * Resource IDs for icons used in each slide.
     */
    val slideIcons = arrayOf(
        R.drawable.ic_customer_support_24,
        R.drawable.ic_premium_24,
        R.drawable.ic_thumbsdown_24,
        R.drawable.ic_collection_outlined
    )

    /**
     * Text descriptions for each slide.
     */
    val slideTexts = arrayOf(
        "24/7 Customer Support",
        "Unlock Premium Wallpapers",
        "Say Good Bye to Ads",
        "Unlock All Collections"
    )

    /**
     * Slides the slide container down by its height, then hands over to the listener.
     */
    fun animateOut(index: Int) {
        val pro = binding
        val height = pro.slideContainer.height.toFloat()
        val builder = ViewAnimation.animate(pro.slideContainer)
        // Moving down by its own height slides the container fully out of view.
        builder.property("translationY", height)
        builder.accelerate()
        val animator = builder.animation
        // The listener is given the index of the next slide to show. 0 selects its slide-out
        // handling.
        animator.onStop = ProAnimationListener(pro, this, index, 0)
        animator.duration = 500L
        builder.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draw the layout behind the system bars.
        enableEdgeToEdge()
        setContentView(binding.root)

        // Handle window insets for edge-to-edge experience.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Fetch cached pricing details from shared preferences.
        val prefs = getSharedPreferences("PREF_RENRITEC", MODE_PRIVATE)
        binding.apply {
            // Reads key "monthlyPrice", giving for example "$9.99/month". The yearly price uses
            // the same default.
            val monthly = prefs.getString("monthly" + "Price", "\$9.99")!! + "/month"
            val yearly = prefs.getString("yearly" + "Price", "\$9.99")!! + "/year"

            val lifetimePrefs = getSharedPreferences("PREF_RENRITEC", MODE_PRIVATE)
            // "$30 now $14.99" splits into "$30" (old) and "$14.99" (new). If " now" is absent,
            // both parts become the whole string.
            val lifetimeSalePrice = lifetimePrefs.getString("lifetimeSalePrice", "\$30 now \$14.99")!!
            val lifetime = lifetimeSalePrice.substringBefore(" now")
            val lifetimeNew = lifetimeSalePrice.substringAfter("now ")

            val spannableString = SpannableStringBuilder().apply {
                append(lifetime)
                // The builder holds only the old price at this point, so the strike-through covers
                // just "$30".
                setSpan(StrikethroughSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // Produces "$30 now $14.99" with only the old price struck through.
            lifetimePrice.text = SpannableStringBuilder().apply {
                append(spannableString)
                append(" now ")
                append(lifetimeNew)
            }

            monthlyPlan.text = monthly // Monthly plan label.
            yearlyPlan.text = yearly  // Yearly plan label.
            // Lifetime is preselected and must match the plan the purchase handler assumes by
            // default.
            lifetimePlan.isChecked = true // Default selected plan: Lifetime.

            // Enable hyperlinks in the legal texts.
            disclaimerText.movementMethod = LinkMovementMethod.getInstance()
            privacyText.movementMethod = LinkMovementMethod.getInstance()

            // Set click listeners for plan selection radio buttons.
            lifetimePlan.setOnClickListener(PlanClickListener(this, 0))
            monthlyPlan.setOnClickListener(PlanClickListener(this, 1))
            yearlyPlan.setOnClickListener(PlanClickListener(this, 2))

            // Handle purchase button click.
            purchaseButton.setOnClickListener(ClickHandler(2, this, this@ProActivity))
        }

        // Show the first slide.
        val pro = binding
        // slideIcons and slideTexts are indexed together and must have the same size.
        pro.slideIcon.setImageResource(slideIcons[slideIndex])
        pro.slideText.text = slideTexts[slideIndex]
        // Advances to the next slide and wraps around: with 4 slides, index 3 is followed by 0.
        if (++slideIndex == slideIcons.size) slideIndex = initialIndex

        // Slide the current item out once the container is laid out and its height is known.
        pro.slideContainer.doOnLayout { animateOut(slideIndex) }
    }

}
