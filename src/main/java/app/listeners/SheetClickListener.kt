package app.listeners

import android.view.View
import app.binding.FeatureBottomSheet
import app.binding.PremiumFeatureSheet
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Buttons of the bottom sheets: kind 1 the feature sheet's action (runs pendingAction), any other
 * kind the premium sheet's upgrade (runs stateCallback). The sheet is dismissed afterwards.
 */
class SheetClickListener(private val sheet: BottomSheetDialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> (sheet as FeatureBottomSheet).pendingAction?.invoke()
            else -> (sheet as PremiumFeatureSheet).stateCallback?.invoke()
        }
        sheet.dismiss()
    }
}
