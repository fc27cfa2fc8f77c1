/*
 * Shows one wallpaper in detail. onCreate reads the Wallpaper parcel and the DESKTOP flag from the
 * launching intent, fills the text views, and loads the image through a three-level Glide chain.
 * It also wires the buttons to listener objects that are handed this activity, then sends an
 * isliked request and a views counter. The public methods below work on wallpaperItem and binding,
 * so they are only usable once onCreate has set those up. onResume uses the wallpaperAdapter
 * created in onCreate to request related wallpapers by tag, and openWithTransition relaunches this
 * same activity for another wallpaper, carrying the desktop flag along.
 */
package com.renritec.wallpapers.main

import app.ads.AdHelper
import app.ads.AdNetwork
import app.adsdk.AdController

import utils.AppPreferences

import app.handlers.CallbackAdapter
import app.net.queue.RequestQueue
import networking.Networking

import common.DialogClickListener
import app.binding.WallpaperClickHandler
import app.renritec.bridge.TaggedHolder

import databinding.ActivityWallpaperBinding
import databinding.DialogBottomBinding

import effects.BounceEffect

import listeners.FavoriteToggleAction
import listeners.UnlockClickListener
import listeners.WallpaperAlertClickListener
import listeners.WallpaperCallback
import listeners.WallpaperClickListener

import overscroll.ScrollViewAdapter

import android.app.Dialog
import android.app.DownloadManager
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.drawToBitmap
import androidx.core.view.WindowInsetsCompat

import app.wallpapers.ui.CategoryAdapter
import app.wallpapers.ui.ImageLoadListener
import app.wallpapers.ui.WallpaperAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.FileHelper
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.ironsource.mediationsdk.IronSource
import com.skydoves.transformationlayout.TransformationLayout
import com.skydoves.transformationlayout.TransformationCompat
import com.renritec.wallpapers.R
import com.renritec.wallpapers.data.models.User
import com.renritec.wallpapers.data.models.Wallpaper
import com.renritec.wallpapers.parallax.LiveWallpaper.LiveWallpaperService
import com.renritec.wallpapers.parallax.Stock.AdvanceGLWallpaperService

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * wallpaperItem, mainContext and wallpaperAdapter are lateinit and assigned only in onCreate, so
 * reading them from any method before onCreate throws UninitializedPropertyAccessException.
 */
class WallpaperActivity : TransformerActivity() {

    /**
     * Set once in onCreate from the WALLPAPER extra; downloadWallpaper changes its downloads count
     * in place on this same object.
     */
    lateinit var wallpaperItem: Wallpaper
    /**
     * True when launched with DESKTOP=true: the bottom bar is hidden, the image becomes 16:9, and
     * openWithTransition forwards the flag so the next screen keeps the same layout.
     */
    var isDesktop = false

    /**
     * Inflated on first access, which is setContentView in onCreate; showBottomDialog declares its
     * own local binding that shadows this one.
     */
    val binding by lazy { ActivityWallpaperBinding.inflate(layoutInflater) }
    /**
     * Holds this activity, assigned in onCreate, and is used as the context for Glide, the
     * adapters and openWithTransition.
     */
    lateinit var mainContext: WallpaperActivity

    lateinit var wallpaperAdapter: WallpaperAdapter
    val allWallpapers = arrayListOf<Wallpaper>()

    companion object {
        // Zero serves two purposes: it is the default for the adPosition counter, and onResume
        // compares the first related item's id against it.
        const val initialValue = 0
    }

    /**
     * Back goes through finish so the custom exit animation is applied there as well.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish(); the two animation resources replace the default close
        // transition for this activity.
        overridePendingTransition(R.anim.anim_activity_start, R.anim.anim_activity_end)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Pads the coordinator by the system bar insets so content stays clear of the status and
        // navigation bars; the insets are returned unconsumed so children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.coordinator) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            windowInsets
        }

        // Adds an overscroll bounce effect to the scroll view.
        BounceEffect(ScrollViewAdapter(binding.scrollView, 27))

        mainContext = this
        val sharedPreferences = getSharedPreferences("PREF_RENRITEC", MODE_PRIVATE)
        // Counts how often this screen opens: it reads adPosition, defaulting to 0, and stores
        // that value plus one, so a stored 4 becomes 5.
        val adPosition = sharedPreferences.getInt("adPosition", initialValue)
        sharedPreferences.edit().putInt("adPosition", adPosition + 1).apply()

        // API 33 added the typed getParcelableExtra, while older versions use the untyped call and
        // cast; both use !!, so a launch without a WALLPAPER extra throws a NullPointerException
        // here.
        wallpaperItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("WALLPAPER", Wallpaper::class.java)!!
        } else {
            intent.getParcelableExtra<Parcelable>("WALLPAPER")!! as Wallpaper
        }

        isDesktop = intent.getBooleanExtra("DESKTOP", false)
        // Desktop mode clones the current constraints, gives the image view a 16:9 ratio, applies
        // them, then requests a new layout pass so the ratio takes effect.
        if (isDesktop) {
            binding.bottomBar.visibility = View.GONE

            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.contentLayout)
            constraintSet.getConstraint(binding.transitionView.id).layout.dimensionRatio = "16:9"
            constraintSet.applyTo(binding.contentLayout)
            binding.contentLayout.setConstraintSet(null)
            binding.contentLayout.requestLayout()
        }

        // Reads the stored user JSON; when none is saved, a default User serialised by Gson is
        // parsed instead, so a user object is always available here.
        val user = User.convertJsonToUser(
            getSharedPreferences("PREF_RENRITEC", MODE_PRIVATE).getString("user", Gson().toJson(User()))!!
        )

        with(binding) {
            // The shared-element name is the wallpaper id, which lets the incoming transition pair
            // the previous screen's view with this one.
            transitionView.transitionName = wallpaperItem.id.toString()
            descriptionText.movementMethod = LinkMovementMethod.getInstance()

            // For example, title "Sky" with number 12 shows as "Sky 12".
            titleText.text = "${wallpaperItem.title} ${wallpaperItem.number}"
            categoryText.text = wallpaperItem.categoryName
            resolutionText.text = wallpaperItem.resolution
            sizeText.text = Wallpaper.formatSize(wallpaperItem.size)
            countText.text = Wallpaper.formatCount(wallpaperItem.likes)

            // Animated GIF placeholders fill the thumbnail and secondary image slots while the
            // real content loads.
            Glide.with(this@WallpaperActivity).asGif()
                .load(R.drawable.loading_thumbnail)
                .into(thumbnailView)

            Glide.with(this@WallpaperActivity).asGif()
                .load(R.drawable.loading_secondary)
                .into(secondaryImage)

            // Like and dislike use the same listener class, told apart by the codes 0 and 1.
            likeLayout.setOnClickListener(WallpaperAlertClickListener(this@WallpaperActivity, 0))

            dislikeButton.setOnClickListener(WallpaperAlertClickListener(this@WallpaperActivity, 1))

            // WallpaperClickListener receives the activity, the binding and an action code; the
            // image tap further down uses code 0.
            downloadButton.setOnClickListener(WallpaperClickListener(this@WallpaperActivity, this, 1))

            shareButton.setOnClickListener(WallpaperClickListener(this@WallpaperActivity, this, 2))
            shareButton.setOnClickListener(WallpaperClickListener(this@WallpaperActivity, this, 3))

            favoriteButton.setOnClickListener(FavoriteToggleAction(this@WallpaperActivity, user))

            transitionView.transitionName = wallpaperItem.id.toString()
            // Three-level load: the full image replaces the thumbnail, which replaces the
            // background URL, whichever arrives first. Hardware bitmaps are disallowed because
            // setCubeWallpaper and setLiveWallpaper draw this view into a software bitmap, which
            // cannot render hardware bitmaps. ImageLoadListener gets code 1.
            val imageRequest = Glide.with(mainContext).load(wallpaperItem.image).centerCrop().dontAnimate().disallowHardwareConfig()
            val thumbnailRequest = Glide.with(mainContext).load(wallpaperItem.thumbnail).centerCrop().dontAnimate().disallowHardwareConfig()
            imageRequest.thumbnail(
                thumbnailRequest.thumbnail(
                    Glide.with(mainContext).load(wallpaperItem.background).centerCrop().dontAnimate().disallowHardwareConfig()
                )
            ).diskCacheStrategy(DiskCacheStrategy.ALL).listener(ImageLoadListener(this@WallpaperActivity, 1)).into(wallpaperImage)

            // Runs only when colors exist: at most eight entries are parsed into ints for the
            // color strip, so ten hex strings give eight swatches. Color.parseColor throws
            // IllegalArgumentException on a malformed string.
            if (wallpaperItem.colors.isNotEmpty()) {
                val primaryColor = wallpaperItem.colors[0]

                val colorArray = arrayListOf<Int>()
                wallpaperItem.colors.forEach {
                    // Adding stops at eight, but the loop still visits every remaining entry.
                    if (colorArray.size != 8) colorArray.add(Color.parseColor(it))
                }

                colorList.adapter = CategoryAdapter(mainContext, R.layout.item_gap, colorArray)
                    .apply { callback = WallpaperCallback(this@WallpaperActivity, 1) }
            }

            // Related list is a grid of landscape items; clicks on them go to
            // WallpaperClickHandler with code 3.
            wallpaperAdapter = WallpaperAdapter(
                context = mainContext,
                fm = supportFragmentManager,
                resource = R.layout.item_landscape,
                isGrid = true,
            ).apply { onWallpaperClick = WallpaperClickHandler(this@WallpaperActivity, 3) }

            binding.relatedList.adapter = wallpaperAdapter

            // Starts with demo data; onResume fetches related wallpapers only while the first
            // item's id equals initialValue, which is 0.
            wallpaperAdapter.submitList(
                Wallpaper.getDemoWallpapers()
            )

            wallpaperImage.setOnClickListener(WallpaperClickListener(this@WallpaperActivity, this, 0))

            // asks the server whether this user already liked the wallpaper
            val userId = user.userId
            val imageId = wallpaperItem.id.toString()
            // Builds a POST with user_id and wallpaper_id, tagged LIKE so the queue can cancel it
            // by tag; the reply is routed to WallpaperCallback with code 0 through a
            // CallbackAdapter with code 4.
            val likeRequestBuilder = Networking.post("https://api.wallpapers.example/api/isliked")
            likeRequestBuilder.addParam("user_id", userId)
            likeRequestBuilder.addParam("wallpaper_id", imageId)
            likeRequestBuilder.tag = "LIKE"
            val likeRequest = likeRequestBuilder.build()
            likeRequest.responseType = 1
            likeRequest.listener = CallbackAdapter(WallpaperCallback(this@WallpaperActivity, 0), 4)
            RequestQueue.getInstance().enqueue(likeRequest)

            // Reports a view through the same RequestHelper counter call that downloadWallpaper
            // uses for downloads.
            android.support.v4.media.session.RequestHelper.incrementCounter("views", wallpaperItem)

            // The unlock flag is stored under the category id as its key, so unlocking one
            // category covers every wallpaper in that category.
            val isPro = AppPreferences(this@WallpaperActivity).isPro()
            val unlock = getSharedPreferences(
                "PREF_RENRITEC",
                MODE_PRIVATE,
            ).getBoolean(wallpaperItem.categoryId.toString(), false)

            // premium wallpaper of a locked category: show a rewarded ad to non-pro users
            if (wallpaperItem.isPremium && !isPro && !unlock) {
                // Creates an AdHelper bound to this activity; for IronSource it registers the
                // helper's interstitial and rewarded listeners and initialises the SDK with the
                // app key before any show call.
                val adsManager = AdHelper()
                val adNetwork = adsManager.adNetwork
                adsManager.activity = this@WallpaperActivity
                if (adNetwork == AdNetwork.IRON_SOURCE) {
                    IronSource.setLevelPlayInterstitialListener(adsManager.interstitialListener)
                    IronSource.setLevelPlayRewardedVideoListener(adsManager.rewardedListener)
                    IronSource.init(this@WallpaperActivity, resources.getString(R.string.iron_source_app_key))
                }
                if (adNetwork == AdNetwork.IRON_SOURCE) {
                    // The show call is chosen by the network's ordinal.
                    when (adNetwork.ordinal) {
                        0 -> adsManager.rewardedAd?.show(adsManager.activity) { }
                        1 -> IronSource.showRewardedVideo()
                        2 -> AdController.getInstance().show(adsManager.activity, adsManager.showListener)
                        else -> throw NoWhenBranchMatchedException()
                    }

                    // After the ad branch, the open counter is set back to 1.
                    getSharedPreferences("PREF_RENRITEC", MODE_PRIVATE).edit().putInt("adPosition", 1)
                        .apply()
                }
            }
        }
    }

    /**
     * Relies on wallpaperAdapter from onCreate. While the first related item still has id 0, it
     * cancels pending requests tagged STAG, then requests wallpapers related to this one's tags
     * for the stored user, with the result going to TaggedHolder through code 9.
     */
    override fun onResume() {
        super.onResume()

        if (wallpaperAdapter.currentList.isNotEmpty()) {
            val wallId = wallpaperAdapter.currentList[0]
            if (wallId.id == initialValue) {
                val tagList = wallpaperItem.tags
                val userId = User.convertJsonToUser(
                    getSharedPreferences("PREF_RENRITEC", MODE_PRIVATE).getString(
                        "user",
                        Gson().toJson(User())
                    )!!
                ).userId
                RequestQueue.getInstance().cancelRequestWithTag("STAG", true)
                android.support.v4.media.session.RequestHelper.getRelated(userId, tagList, CallbackAdapter(TaggedHolder(this, 9), 9))
            }
        }
    }

    /** The image has come in: it fades in over the loading view. */
    fun onImageReady() {
        // Alpha is reset to 0 first, so the 300 ms fade always starts fully transparent, even if
        // the view was already visible.
        binding.wallpaperImage.alpha = 0f
        binding.wallpaperImage.animate().alpha(1f).setDuration(300).start()
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).apply {
            // Centred horizontally and placed 400 px above the bottom edge.
            setGravity(Gravity.CENTER or Gravity.BOTTOM, 0, 400)
        }.show()
    }

    fun downloadWallpaper() {
        // The held wallpaper counts this download; countText keeps showing the likes.
        wallpaperItem.downloads = wallpaperItem.downloads + 1

        android.support.v4.media.session.RequestHelper.incrementCounter("downloads", wallpaperItem)
        showToast("Downloading wallpaper.")
        val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The extension is everything after the last dot of the URL, so ".../sky.jpg" gives "jpg";
        // a URL with no dot gives back the whole string.
        val extension = wallpaperItem.image.substringAfterLast(".")
        val timeStamp =
            SimpleDateFormat(getString(R.string.date_format), Locale.getDefault()).format(
                Date()
            )
        // The file name joins the file_name_normal string, the formatted current time and the
        // extension, and the file is saved under Pictures/app name.
        val fileName = "${getString(R.string.file_name_normal)}$timeStamp.${extension}"

        val uri = Uri.parse(wallpaperItem.image)
        val request = DownloadManager.Request(uri).apply {
            setDestinationInExternalPublicDir(
                Environment.DIRECTORY_PICTURES,
                resources.getString(R.string.app_name) + "/" + fileName
            )
            setTitle(resources.getString(R.string.app_name))
            setDescription("Downloading wallpaper.")
            // The notification shows during the download and stays after it completes; metered and
            // roaming networks are both allowed.
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setAllowedOverMetered(true)
            setAllowedOverRoaming(true)
        }
        // The id returned by enqueue is not kept, so this screen does not follow the download's
        // progress.
        downloadManager.enqueue(request)
    }

    fun updateLikeIcon(isLiked: Boolean) {
        // Tag "1" marks the button as being in like mode; updateDislikeIcon sets "0" on the same
        // button.
        binding.likeButton.setTag("1")
        binding.likeButton.apply {
            if (isLiked) {
                // An animated drawable does not start on its own, so it is started right after
                // being set; the cast requires ic_like_anim to be an AnimatedVectorDrawable.
                setImageResource(R.drawable.ic_like_anim)
                (drawable as AnimatedVectorDrawable).start()
            } else {
                setImageResource(R.drawable.ic_like)
            }
        }
    }

    fun updateDislikeIcon(isDisliked: Boolean) {
        // Same pattern as updateLikeIcon, using the dislike drawables and tag "0".
        binding.likeButton.setTag("0")
        binding.likeButton.apply {
            if (isDisliked) {
                setImageResource(R.drawable.ic_dislike_anim)
                (drawable as AnimatedVectorDrawable).start()
            } else {
                setImageResource(R.drawable.ic_dislike)
            }
        }
    }

    fun setCubeWallpaper() {
        // Saves what the image view currently shows, not the original file, named after the URL's
        // last path segment; drawToBitmap throws IllegalStateException if the view has not been
        // laid out yet.
        val imageFileName = wallpaperItem.image.substringAfterLast("/")
        val path = FileHelper.saveBitmap(this, binding.wallpaperImage.drawToBitmap(), imageFileName).path

        // The saved path is stored under key cube in SAVE_CUBE_IMAGE, separate from the key that
        // setLiveWallpaper uses.
        val editor = getSharedPreferences("SAVE_CUBE_IMAGE", MODE_PRIVATE).edit()
        editor.putString("cube", path)
        editor.apply()

        // Opens the system live wallpaper preview with AdvanceGLWallpaperService preselected.
        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
        intent.putExtra(
            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
            ComponentName(this, AdvanceGLWallpaperService::class.java)
        )
        startActivity(intent)
    }

    fun setLiveWallpaper() {
        val imageFileName = wallpaperItem.image.substringAfterLast("/")
        val path = FileHelper.saveBitmap(this, binding.wallpaperImage.drawToBitmap(), imageFileName).path

        // The saved path goes under key image in SAVE_IMAGE_PATH; apply writes it asynchronously.
        val editor = getSharedPreferences("SAVE_IMAGE_PATH", MODE_PRIVATE).edit()
        editor.putString("image", path)
        editor.apply()

        // Falls back in two steps: first the direct preview for LiveWallpaperService, then the
        // generic live wallpaper chooser in a new task, and finally a long toast if neither can be
        // opened.
        try {
            startActivity(
                Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                    .putExtra(
                        WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        ComponentName(
                            this,
                            LiveWallpaperService::class.java
                        )
                    )
            )
        } catch (e: ActivityNotFoundException) {
            try {
                startActivity(
                    Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER).addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                )
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    this,
                    R.string.massage_choose_wallpaper,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    fun showBottomDialog() {
        // This local binding shadows the activity's binding field for the rest of the method.
        val binding = DialogBottomBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(binding.root)

        // cancelButton gets DialogClickListener code 2, and actionButton gets UnlockClickListener
        // with this dialog's binding and the dialog itself.
        binding.cancelButton.setOnClickListener(DialogClickListener(dialog, 2))
        binding.actionButton.setOnClickListener(UnlockClickListener(this, binding, dialog))

        // Copies the current window attributes, then sets full width and bottom gravity. The
        // transparent background lets the layout's own shape show, and the animation style is set
        // on the live attributes before show.
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window?.attributes)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.BOTTOM
        dialog.window?.attributes = layoutParams
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.show()
    }

    /**
     * Opens another wallpaper in a new instance of this activity through TransformationLayout's
     * shared-element transform with request code 1; DESKTOP is carried over and VISIBLE is set to
     * false.
     */
    fun openWithTransition(
        view: TransformationLayout,
        wallpaper: Wallpaper,
    ) {
        val intent = Intent(mainContext, WallpaperActivity::class.java).apply {
            putExtra("WALLPAPER", wallpaper)
            putExtra("DESKTOP", isDesktop)
            putExtra("VISIBLE", false)
        }
        TransformationCompat.startActivityForResult(view, intent, 1)
    }
}
