package colors

/** Parses "#RRGGBB" and "#AARRGGBB" colours. */
typealias ColorParser = android.graphics.Color
