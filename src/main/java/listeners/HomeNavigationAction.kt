/*
 * Handles a click on the home screen: type 0 opens settings, and any other code opens search.
 */
package listeners

import android.content.Intent
import android.view.View

import com.renritec.wallpapers.main.HomeActivity
import com.renritec.wallpapers.main.SearchActivity
import com.renritec.wallpapers.main.SettingsActivity

class HomeNavigationAction(
    private val activity: HomeActivity,
    private val type: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (type) {
            0 -> {
                activity.startActivity(Intent(activity, SettingsActivity::class.java))
            }
            else -> {
                activity.startActivity(Intent(activity, SearchActivity::class.java))
            }
        }
    }
}
