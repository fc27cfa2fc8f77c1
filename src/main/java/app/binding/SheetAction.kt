package app.binding

import android.content.Intent
import com.renritec.wallpapers.main.ProActivity

/**
 * The premium sheet's upgrade: opens the Pro screen. kind 1 comes from a list tab, 2 from the
 * details screen; both upgrade the same way.
 */
class SheetAction(private val sheet: PremiumFeatureSheet, val kind: Int) : () -> Unit {
    override fun invoke() {
        sheet.startActivity(Intent(sheet.requireContext(), ProActivity::class.java))
    }
}
