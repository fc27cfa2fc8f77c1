package builders

/** Collects entries for a map that is then copied and frozen. */
class MapBuilder {
    val values = HashMap<Any?, Any?>()
}
