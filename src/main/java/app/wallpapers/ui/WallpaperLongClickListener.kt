/*
 * Handles a long press on a wallpaper: it either refuses with a toast or asks the backend whether
 * the wallpaper is liked. A premium wallpaper stays locked unless its category is marked purchased
 * in shared preferences or the user is pro. If the wallpaper is unlocked and a Firebase user is
 * signed in, a POST with both ids is queued, and its response reaches a LikeStatusHandler through
 * CallbackAdapter. A user who is not signed in gets a toast instead.
 */
package app.wallpapers.ui

import android.content.Context
import android.content.SharedPreferences
import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import utils.AppPreferences

import app.handlers.CallbackAdapter
import app.net.queue.RequestQueue

import com.google.android.material.card.MaterialCardView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.renritec.wallpapers.data.models.Wallpaper

import networking.Networking

class WallpaperLongClickListener(
val owner: WallpaperAdapter,
val wallpaper: Wallpaper,
val holder: RecyclerView.ViewHolder
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        val subscriptionChecker = AppPreferences(owner.context)
        val isPremiumUser = subscriptionChecker.isPro()
        val sharedPreferences: SharedPreferences =
            owner.context.getSharedPreferences("PREF_RENRITEC", 0)
        val wallpaperItem = wallpaper
        val categoryId = wallpaperItem.getCategoryId().toString()
        val isPurchasedCategory = sharedPreferences.getBoolean(categoryId, false)
        // Any one of three conditions unlocks the wallpaper: it is not premium, its category is
        // purchased, or the user is pro.
        if (wallpaperItem.isPremium() && !isPurchasedCategory && !isPremiumUser) {
            val toast = Toast.makeText(owner.context, "Unlock this wallpaper on the Collections page.",
                Toast.LENGTH_SHORT)
            // Places the toast at the bottom centre, raised 400 pixels.
            toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 400)
            toast.show()
        } else {
            // The holder must be a WallpaperViewHolder; the card is handed to the handler that
            // receives the like status.
            val materialCardView: MaterialCardView = (holder as WallpaperViewHolder).card
            val user: FirebaseUser? = FirebaseAuth.getInstance().currentUser
            if (user != null) {
                val userId: String = user.uid
                val wallpaperId: String = wallpaperItem.getId().toString()
                val context: Context = owner.context
                val likeHandler = LikeStatusHandler(user, wallpaperItem, context, materialCardView)

                val requestBuilder = Networking.post("https://backend.example/app/api/isliked")
                requestBuilder.addParam("user_id", userId)
                requestBuilder.addParam("wallpaper_id", wallpaperId)
                requestBuilder.tag = "LIKE"
                val request = requestBuilder.build()

                val callback = CallbackAdapter(likeHandler, 4)
                request.responseType = 1
                request.listener = callback
                // The request runs asynchronously. The handler gets the result later, after this
                // method has already returned.
                RequestQueue.getInstance().enqueue(request)
            } else {
                val toast = Toast.makeText(owner.context, "You need to be Signed In to add/remove wallpapers from your favorites.", Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 400)
                toast.show()
            }

        }
        // Returning true consumes the long press, so the gesture does not also fire a normal
        // click.
        return true
    }
}
