package app.binding

import android.content.Intent
import android.os.Bundle
import listeners.CollectionLayoutProvider
import shared.SharedElement
import utils.AppPreferences
import com.skydoves.transformationlayout.TransformationCompat
import com.skydoves.transformationlayout.TransformationLayout
import com.renritec.wallpapers.data.models.User
import com.renritec.wallpapers.data.models.Wallpaper
import com.renritec.wallpapers.data.response.CategoryResponse
import com.renritec.wallpapers.data.response.WallpaperResponse
import com.renritec.wallpapers.main.CollectionActivity
import com.renritec.wallpapers.main.WallpaperActivity

// Opens a tapped wallpaper; kind tells which screen the tap came from, premium items show the unlock sheet first
class WallpaperClickHandler(private val target: Any, private val kind: Int) :
    (TransformationLayout, Wallpaper, SharedElement) -> Unit {
    /**
     * kind picks what target must be: 0 FavoritesFragment, 1 WallpaperListFragment, 2
     * CollectionActivity, anything else WallpaperActivity. A target of another type throws
     * ClassCastException here.
     */
    override operator fun invoke(transformationLayout: TransformationLayout, wallpaper: Wallpaper, pair: SharedElement) {
        when (kind) {
            // Favorites open straight away, with no premium or purchase check.
            0 -> {
                val fragment = target as FavoritesFragment
                val intent = Intent(fragment.requireContext(), WallpaperActivity::class.java)
                intent.putExtra("WALLPAPER", wallpaper)
                TransformationCompat.startActivity(transformationLayout, intent)
            }
            1 -> {
                val fragment = target as WallpaperListFragment
                val billingManager = AppPreferences(fragment.requireContext())
                val isSubscribed = billingManager.isPro()
                val prefs = fragment.requireContext().getSharedPreferences("PREF_RENRITEC", 0)
                val wr = WallpaperResponse(); val cr = CategoryResponse(); val u = User()
                // Per-category purchases are stored as booleans keyed by the category id as a
                // string, e.g. category 12 reads key "12".
                val isPurchased = prefs.getBoolean(wallpaper.categoryId.toString(), false)
                val isPremiumUnlocked = prefs.getBoolean("premium", false)
                // The sheet shows only when all four hold. Any one of subscription, category
                // purchase or the "premium" flag lets a premium wallpaper open.
                if (wallpaper.isPremium && !isSubscribed && !isPurchased && !isPremiumUnlocked) {
                    val message = if (fragment.desktop) fragment.resources.getString(2131951840) else fragment.resources.getString(2131952422)
                    val sheet = PremiumFeatureSheet()
                    val args = Bundle(); args.putString("FEATURE", message)
                    sheet.arguments = args
                    sheet.stateCallback = SheetAction(sheet, 1)
                    // The dismiss callback gets the same layout, wallpaper and pair. Its last
                    // argument differs per screen (0 here, 1 for collections, 3 for the wallpaper
                    // screen).
                    sheet.dismissCallback = DeferredOpenAction(fragment, transformationLayout, wallpaper, pair, 0)
                    sheet.show(fragment.childFragmentManager, "DSA")
                } else {
                    val intent = Intent(fragment.requireContext(), WallpaperActivity::class.java)
                    intent.putExtra("WALLPAPER", wallpaper)
                    // Only this path passes DESKTOP to WallpaperActivity.
                    intent.putExtra("DESKTOP", fragment.desktop)
                    TransformationCompat.startActivityForResult(transformationLayout, intent, 1)
                }
            }
            2 -> {
                val categoryActivity = target as CollectionActivity
                val billingManager = AppPreferences(categoryActivity)
                val isSubscribed = billingManager.isPro()
                val prefs = categoryActivity.getSharedPreferences("PREF_RENRITEC", 0)
                val wr = WallpaperResponse(); val cr = CategoryResponse(); val u = User()
                val isPurchased = prefs.getBoolean(categoryActivity.category.id.toString(), false)
                // Here the gate uses the collection's category, not the wallpaper's own isPremium.
                // The category's isPurchased, a subscription or the stored purchase flag each
                // bypass it.
                if (categoryActivity.category.isPremium && !categoryActivity.category.isPurchased && !isSubscribed && !isPurchased) {
                    val message = categoryActivity.resources.getString(2131952422)
                    val sheet = PremiumFeatureSheet()
                    val args = Bundle(); args.putString("FEATURE", message)
                    sheet.arguments = args
                    sheet.stateCallback = CollectionLayoutProvider(categoryActivity, 1)
                    sheet.dismissCallback = DeferredOpenAction(categoryActivity, transformationLayout, wallpaper, pair, 1)
                    sheet.show(categoryActivity.supportFragmentManager, "DSA")
                } else {
                    val intent = Intent(categoryActivity, WallpaperActivity::class.java)
                    intent.putExtra("WALLPAPER", wallpaper)
                    TransformationCompat.startActivityForResult(transformationLayout, intent, 1)
                }
            }
            else -> {
                 val activity = target as WallpaperActivity
                 val billingManager = AppPreferences(activity)
                 val isSubscribed = billingManager.isPro()
                 val prefs = activity.getSharedPreferences("PREF_RENRITEC", 0)
                 val wr = WallpaperResponse(); val cr = CategoryResponse(); val u = User()
                 val isPurchased = prefs.getBoolean(wallpaper.categoryId.toString(), false)
                 // Unlike the list screen, the "premium" pref is not checked here.
                 if (wallpaper.isPremium && !isPurchased && !isSubscribed) {
                     val message = activity.resources.getString(2131952422)
                     val sheet = PremiumFeatureSheet()
                     val args = Bundle(); args.putString("FEATURE", message)
                     sheet.arguments = args
                     sheet.stateCallback = SheetAction(sheet, 2)
                     sheet.dismissCallback = DeferredOpenAction(activity, transformationLayout, wallpaper, pair, 3)
                     sheet.show(activity.supportFragmentManager, "DSA")
                 } else {
                     // Without a lock, the wallpaper is opened through the current activity rather
                     // than a new intent built here.
                     activity.openWithTransition(transformationLayout, wallpaper)
                 }
            }
        }
    }
}
