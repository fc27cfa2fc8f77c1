package listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import api.ResponseCallback
import com.renritec.wallpapers.main.WallpaperActivity
import network.RequestError
import org.json.JSONObject
import util.ClickCallback

/**
 * kind 0: the server's answer {"liked": Boolean} sets the like icon without animation.
 * kind 1: a tapped colour of the wallpaper is copied as "#FFRRGGBB".
 */
class WallpaperCallback(private val activity: WallpaperActivity, private val kind: Int) : ResponseCallback, ClickCallback {
    override fun onSuccess(response: Any) {
        if ((response as JSONObject).optBoolean("liked")) activity.updateLikeIcon(false) else activity.updateDislikeIcon(false)
    }

    override fun onError(error: RequestError) {
        Log.i("LIKE", "Liked state not known: " + error.message)
    }

    override fun onItemClick(item: Any) {
        val text = String.format("#FF%06X", 0xFFFFFF and (item as Int))
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("color", text))
        activity.showToast("Copied to clipboard.")
    }
}
