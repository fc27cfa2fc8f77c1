package T

/** A view's window insets. */
typealias t0_2 = androidx.core.view.WindowInsetsCompat
