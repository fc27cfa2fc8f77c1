package listeners

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.renritec.wallpapers.main.ProActivity
import com.renritec.wallpapers.main.WallpaperActivity
import databinding.DialogBottomBinding

/** Action of the unlock dialog: closes it and opens the Pro screen, where premium is bought. */
class UnlockClickListener(
    private val activity: WallpaperActivity,
    private val binding: DialogBottomBinding,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        activity.startActivity(Intent(activity, ProActivity::class.java))
    }
}
