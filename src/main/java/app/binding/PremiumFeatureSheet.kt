/*
 * Presents a bottom sheet telling the user a feature is premium, with an upgrade button and a
 * watch-ad button. The message comes from the FEATURE argument in onCreate. onViewCreated fills in
 * the text and wires both buttons, handing this sheet and its binding to ClickHandler kind 0,
 * which casts them back and shows the binding's progress view while an ad is requested.
 */
package app.binding

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.databinding.PremiumSheetBinding
import app.handlers.Action
import app.listeners.SheetClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renritec.wallpapers.R

class PremiumFeatureSheet : BottomSheetDialogFragment() {
    private val binding by lazy { PremiumSheetBinding.inflate(layoutInflater) }

    var featureText = ""
    var stateCallback: Action? = null
    var dismissCallback: Action? = null

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getString with a non-null default returns that default when the key is missing or holds
        // null, so the !! cannot fail. Without any arguments, featureText keeps its initial value.
        arguments?.let {
            featureText = it.getString(
                "FEATURE",
                "This is a premium feature. Please upgrade or watch an ad to continue."
            )!!
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Like the feature sheet, this dialog opens fully expanded and hides on a downward drag
        // without passing through a collapsed state.
        dialog.behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
            isDraggable = true
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.bottomSheetBackground)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.featureText.text = featureText

        // The upgrade button uses SheetClickListener kind 2, while the feature sheet's action
        // button uses kind 1.
        binding.upgradeButton.setOnClickListener(SheetClickListener(this, 2))

        // The binding is passed along so ClickHandler can make this sheet's progress view visible.
        binding.watchAdButton.setOnClickListener(ClickHandler(0, this, binding))
    }
}
