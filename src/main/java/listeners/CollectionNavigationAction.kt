/*
 * Handles a click on the collection screen: type 0 closes the activity, and any other code opens
 * the search screen.
 */
package listeners

import android.content.Intent
import android.view.View

import com.renritec.wallpapers.main.CollectionActivity
import com.renritec.wallpapers.main.SearchActivity

class CollectionNavigationAction(
    private val activity: CollectionActivity,
    private val type: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (type) {
            0 -> {
                activity.finish()
            }
            else -> {
                activity.startActivity(Intent(activity, SearchActivity::class.java))
            }
        }
    }
}
