/*
 * Handles a tap on one of two wallpaper modes: type 0 is the cube mode, and any other code is the
 * live image mode. Each branch reads its own preference flag, which defaults to true. While the
 * flag is true, a FeatureBottomSheet explains the feature and holds a PendingAlertAction to run
 * once the sheet is accepted. When the flag is false, the wallpaper mode is applied directly.
 */
package listeners

import android.content.Context
import android.view.View

import androidx.core.os.bundleOf

import com.renritec.wallpapers.R
import com.renritec.wallpapers.main.WallpaperActivity
import app.binding.FeatureBottomSheet

class WallpaperAlertClickListener(
    private val activity: WallpaperActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val sharedPref = activity.mainContext
                    .getSharedPreferences("PREF_RENRITEC", Context.MODE_PRIVATE)
                // The default is true, so the sheet appears until "is3dAlertShown" is stored as
                // false (PendingAlertAction does so once the sheet is accepted).
                val showAlert = sharedPref.getBoolean("is3dAlertShown", true)
                if (showAlert) {
                    // Inside apply the receiver is the sheet, and Fragment has its own activity
                    // property, so the listener's activity is written with a qualified this.
                    FeatureBottomSheet().apply {
                        // The sheet receives resource ids for its text, title and image rather
                        // than resolved strings or drawables.
                        arguments = bundleOf(
                            "FEATURE" to R.string.cube_cart_feature,
                            "TITLE" to R.string.cube_alert_title,
                            "IMAGE" to R.drawable.alert_cube
                        )
                        // The code 3 tells the pending action which flow to run after the sheet is
                        // accepted; the live branch passes 2.
                        pendingAction = PendingAlertAction(this@WallpaperAlertClickListener.activity, 3)
                        // The sheet is added under the tag "ALERT", the same tag the live image
                        // branch uses.
                        show(this@WallpaperAlertClickListener.activity.supportFragmentManager, "ALERT")
                    }
                } else {
                    activity.setCubeWallpaper()
                }
            }
            else -> {
                val sharedPref = activity.mainContext
                    .getSharedPreferences("PREF_RENRITEC", Context.MODE_PRIVATE)
                // A separate key from the cube flag, so dismissing one alert does not suppress the
                // other.
                val showAlert = sharedPref.getBoolean("isLiveImageAlert", true)
                if (showAlert) {
                    FeatureBottomSheet().apply {
                        arguments = bundleOf(
                            "FEATURE" to R.string.live_cart_feature,
                            "TITLE" to R.string.live_image_alert_title,
                            "IMAGE" to R.drawable.alert_live
                        )
                        pendingAction = PendingAlertAction(this@WallpaperAlertClickListener.activity, 2)
                        show(this@WallpaperAlertClickListener.activity.supportFragmentManager, "ALERT")
                    }
                } else {
                    activity.setLiveWallpaper()
                }
            }
        }
    }
}
