package shared

import android.view.View

/** The view that a tapped tile shares with the screen it opens, and its transition name. */
class SharedElement(val view: View, val name: String?)
