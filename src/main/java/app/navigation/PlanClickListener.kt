package app.navigation

import android.view.View
import app.binding.ProBinding

/** A plan radio of the Pro screen: kind 0 lifetime, 1 monthly, 2 yearly; only the tapped one stays checked. */
class PlanClickListener(private val binding: ProBinding, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        binding.lifetimePlan.isChecked = kind == 0
        binding.monthlyPlan.isChecked = kind == 1
        binding.yearlyPlan.isChecked = kind == 2
    }
}
