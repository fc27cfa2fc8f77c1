package fonts

/** Applies a font once it is fetched. */
typealias FontCallback = com.google.android.material.resources.CancelableFontCallback.ApplyFont
