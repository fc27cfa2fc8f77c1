package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

typealias InsetsListener = OnApplyWindowInsetsListener
typealias WindowInsetsWrapper = WindowInsetsCompat
typealias WindowInsetsState = WindowInsetsCompat

/** The keyboard controller of a view from API 30 on (androidx.core SoftwareKeyboardControllerCompat role). */
class InsetsControllerImpl(@JvmField var view: View, @JvmField val kind: Int)
