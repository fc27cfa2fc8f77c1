/*
 * Handles a tap on the like button: it gives haptic feedback, stops with a toast if no user is
 * logged in, and otherwise posts the user and wallpaper ids to the favourites endpoint. It then
 * updates the toast and the icon straight away, according to the button's state before the tap,
 * without waiting for the request's callback.
 */
package listeners

import android.view.View

import app.handlers.CallbackAdapter
import com.renritec.wallpapers.data.models.User
import com.renritec.wallpapers.main.WallpaperActivity
import networking.Networking

class FavoriteToggleAction(
    private val activity: WallpaperActivity,
    private val user: User
) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.binding.root.performHapticFeedback(1, 2)

        // A tag of "1" marks the wallpaper as already liked, and any other tag or null counts as
        // not liked.
        val isFavorite = activity.binding.likeButton.tag == "1"
        // A user id of "0" is treated as logged out, and the return comes before any request is
        // sent.
        if (user.userId == "0") {
            activity.showToast("Login to add wallpapers to favorites.")
            return
        }

        val wpItem = activity.wallpaperItem
        Networking.post("https://api.example/app/api/favorites").apply {
            tag = "FAV"
            addBodyParameter("user_id", user.userId)
            addBodyParameter("wallpaper_id", wpItem.id.toString())
            priority = 3
            build().execute(CallbackAdapter(16))
        }
        if (isFavorite) {
            activity.showToast("Removed from Favorites.")
            activity.updateDislikeIcon(true)
        } else {
            activity.showToast("Added to Favourites.")
            activity.updateLikeIcon(true)
        }
    }
}
