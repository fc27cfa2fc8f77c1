package app.callbacks

import app.binding.PremiumFeatureSheet

/** Kind 10: the premium sheet's rewarded ad paid out: close the sheet and run its dismiss action. */
class FragmentCallback(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val sheet = target as PremiumFeatureSheet
        sheet.dismiss()
        sheet.dismissCallback?.invoke()
    }
}
