package layout

/** Layout params of a CoordinatorLayout child (its behavior). */
typealias ChildLayoutParams = androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
