package app.wallpapers.ui

import android.content.Context
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.widget.Toast
import api.ResponseCallback
import app.handlers.CallbackAdapter
import com.google.android.material.card.MaterialCardView
import com.google.firebase.auth.FirebaseUser
import com.renritec.wallpapers.data.models.Wallpaper
import network.RequestError
import networking.Networking
import org.json.JSONObject

/**
 * Long-press favourite: gets the liked state of the wallpaper ({"liked": Boolean}) and toggles it
 * with the favourites request, then tells the user which way it went.
 */
class LikeStatusHandler(
    private val user: FirebaseUser,
    private val wallpaper: Wallpaper,
    private val context: Context,
    private val card: MaterialCardView
) : ResponseCallback {

    override fun onSuccess(response: Any) {
        val liked = (response as JSONObject).optBoolean("liked")
        Networking.post("https://api.example/app/api/favorites").apply {
            tag = "FAV"
            addBodyParameter("user_id", user.uid)
            addBodyParameter("wallpaper_id", wallpaper.id.toString())
            build().execute(CallbackAdapter(16))
        }
        card.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        show(if (liked) "Removed from Favorites." else "Added to Favourites.")
    }

    /** Without the liked state nothing is toggled. */
    override fun onError(error: RequestError) {
    }

    private fun show(text: String) {
        val toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 400)
        toast.show()
    }
}
