package textutil

/** Joins two texts. */
object TextJoin {
    @JvmStatic
    fun join(first: String, second: String): String = first + second
}
