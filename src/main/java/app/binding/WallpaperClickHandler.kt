/*
 * Acts as the click function for wallpaper tiles. The kind decides the type of target: 0 is
 * FavoritesFragment, 1 is WallpaperListFragment, 2 is CollectionActivity and any other value is
 * WallpaperActivity. For a locked item, kinds other than 0 build a PremiumFeatureSheet with a
 * "FEATURE" message argument and state and dismiss callbacks, then show it. Unlocked items open
 * straight away. Subscription status comes from AppPreferences.isPro. Purchase flags come from
 * shared preferences, keyed by the category id as a string (category 12 reads key "12").
 */
package app.binding

import android.content.Intent
import android.os.Bundle
import com.renritec.wallpapers.R
import listeners.CollectionLayoutProvider
import shared.SharedElement
import utils.AppPreferences
import com.skydoves.transformationlayout.TransformationCompat
import com.skydoves.transformationlayout.TransformationLayout
import com.renritec.wallpapers.data.models.Wallpaper
import com.renritec.wallpapers.main.CollectionActivity
import com.renritec.wallpapers.main.WallpaperActivity

// Opens a tapped wallpaper; kind tells which screen the tap came from, premium items show the unlock sheet first
class WallpaperClickHandler(private val target: Any, private val kind: Int) :
    (TransformationLayout, Wallpaper, SharedElement) -> Unit {
    override operator fun invoke(transformationLayout: TransformationLayout, wallpaper: Wallpaper, pair: SharedElement) {
        when (kind) {
            // Kind 0 has no premium check and uses startActivity, so no result comes back.
            0 -> {
                val fragment = target as FavoritesFragment
                val intent = Intent(fragment.requireContext(), WallpaperActivity::class.java)
                intent.putExtra("WALLPAPER", wallpaper)
                TransformationCompat.startActivity(transformationLayout, intent)
            }
            1 -> {
                val fragment = target as WallpaperListFragment
                val appPreferences = AppPreferences(fragment.requireContext())
                val isSubscribed = appPreferences.isPro()
                val prefs = fragment.requireContext().getSharedPreferences("PREF_RENRITEC", 0)
                val isPurchased = prefs.getBoolean(wallpaper.categoryId.toString(), false)
                val isPremiumUnlocked = prefs.getBoolean("premium", false)
                // The sheet appears only when all four hold: the wallpaper is premium, the user
                // has no subscription, the category flag is unset and the "premium" flag is unset.
                if (wallpaper.isPremium && !isSubscribed && !isPurchased && !isPremiumUnlocked) {
                    // The desktop variant of the message is chosen from the fragment's own desktop
                    // flag.
                    val message = if (fragment.desktop) fragment.resources.getString(R.string.desktop_premium_feature) else fragment.resources.getString(R.string.premium_feature)
                    val sheet = PremiumFeatureSheet()
                    val args = Bundle(); args.putString("FEATURE", message)
                    sheet.arguments = args
                    sheet.stateCallback = SheetAction(sheet, 1)
                    // It receives the same tap arguments as this handler, with kind 0 for this
                    // screen.
                    sheet.dismissCallback = DeferredOpenAction(fragment, transformationLayout, wallpaper, pair, 0)
                    sheet.show(fragment.childFragmentManager, "DSA")
                } else {
                    val intent = Intent(fragment.requireContext(), WallpaperActivity::class.java)
                    intent.putExtra("WALLPAPER", wallpaper)
                    // Only this branch passes the desktop flag on to WallpaperActivity.
                    intent.putExtra("DESKTOP", fragment.desktop)
                    TransformationCompat.startActivityForResult(transformationLayout, intent, 1)
                }
            }
            2 -> {
                val collectionActivity = target as CollectionActivity
                val appPreferences = AppPreferences(collectionActivity)
                val isSubscribed = appPreferences.isPro()
                val prefs = collectionActivity.getSharedPreferences("PREF_RENRITEC", 0)
                val isPurchased = prefs.getBoolean(collectionActivity.category.id.toString(), false)
                // This branch checks the collection's category, not the tapped wallpaper. It uses
                // the category's isPremium, its own isPurchased field and the stored flag for its
                // id. The "premium" flag is not consulted here.
                if (collectionActivity.category.isPremium && !collectionActivity.category.isPurchased && !isSubscribed && !isPurchased) {
                    val message = collectionActivity.resources.getString(R.string.premium_feature)
                    val sheet = PremiumFeatureSheet()
                    val args = Bundle(); args.putString("FEATURE", message)
                    sheet.arguments = args
                    sheet.stateCallback = CollectionLayoutProvider(collectionActivity, 1)
                    sheet.dismissCallback = DeferredOpenAction(collectionActivity, transformationLayout, wallpaper, pair, 1)
                    // The target is an activity, so the sheet goes on its supportFragmentManager.
                    sheet.show(collectionActivity.supportFragmentManager, "DSA")
                } else {
                    val intent = Intent(collectionActivity, WallpaperActivity::class.java)
                    intent.putExtra("WALLPAPER", wallpaper)
                    TransformationCompat.startActivityForResult(transformationLayout, intent, 1)
                }
            }
            else -> {
                 val activity = target as WallpaperActivity
                 val appPreferences = AppPreferences(activity)
                 val isSubscribed = appPreferences.isPro()
                 val prefs = activity.getSharedPreferences("PREF_RENRITEC", 0)
                 val isPurchased = prefs.getBoolean(wallpaper.categoryId.toString(), false)
                 // Here the check uses only the wallpaper's premium state, the category flag and
                 // the subscription, without the "premium" flag.
                 if (wallpaper.isPremium && !isPurchased && !isSubscribed) {
                     val message = activity.resources.getString(R.string.premium_feature)
                     val sheet = PremiumFeatureSheet()
                     val args = Bundle(); args.putString("FEATURE", message)
                     sheet.arguments = args
                     sheet.stateCallback = SheetAction(sheet, 2)
                     sheet.dismissCallback = DeferredOpenAction(activity, transformationLayout, wallpaper, pair, 3)
                     sheet.show(activity.supportFragmentManager, "DSA")
                 } else {
                     // It opens through the activity's own openWithTransition instead of building
                     // a new intent.
                     activity.openWithTransition(transformationLayout, wallpaper)
                 }
            }
        }
    }
}
