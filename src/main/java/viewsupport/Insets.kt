package viewsupport

/** androidx.core's window insets and their listener. */
typealias InsetsListener = androidx.core.view.OnApplyWindowInsetsListener
typealias WindowInsetsWrapper = androidx.core.view.WindowInsetsCompat
