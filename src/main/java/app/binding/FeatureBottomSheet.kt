/*
 * Shows a feature bottom sheet built from three resource ids (body text, title and an animated
 * image) plus one action button. The ids are read from the fragment arguments in onCreate and
 * applied in onViewCreated, so the arguments must be set before the fragment is created. The view
 * binding is inflated lazily on its first access in onCreateView and then reused.
 */
package app.binding

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.databinding.FeatureSheetBinding
import app.handlers.Action
import app.listeners.SheetClickListener
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renritec.wallpapers.R

class FeatureBottomSheet : BottomSheetDialogFragment() {
    /**
     * The binding is inflated once per fragment instance, on first use, with the fragment's own
     * layoutInflater.
     */
    private val binding by lazy { FeatureSheetBinding.inflate(layoutInflater) }

    var featureTextRes: Int = 0
    var titleRes: Int = 0
    var imageRes: Int = 0
    var pendingAction: Action? = null

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments exist, each missing key falls back to its default resource. Without any
        // arguments, all three ids keep their initial 0.
        arguments?.let {
            featureTextRes = it.getInt("FEATURE", R.string.premium_feature)
            titleRes = it.getInt("TITLE", R.string.feature_title)
            imageRes = it.getInt("IMAGE", R.drawable.feature_default)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The sheet opens fully expanded. Because skipCollapsed is set, a downward drag hides it
        // without stopping at a collapsed height.
        val dialog = BottomSheetDialog(requireContext(), theme)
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
        // This runs on every resume so the navigation bar matches the sheet background. If there
        // is no dialog or window, nothing happens.
        dialog?.window?.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.bottomSheetBackground)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.featureText.text = resources.getString(featureTextRes)

        val title = resources.getString(titleRes)
        binding.title.text = title

        // The image resource is loaded as an animated GIF
        Glide.with(requireContext())
            .asGif()
            .load(imageRes)
            .into(binding.image)

        // The action button uses SheetClickListener kind 1, whereas the premium sheet's upgrade
        // button uses kind 2.
        binding.actionButton.setOnClickListener(SheetClickListener(this, 1))
    }
}
