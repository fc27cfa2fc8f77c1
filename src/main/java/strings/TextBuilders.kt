package strings

/** Builds prefix + a + separator + b + end, to be appended to. */
object TextBuilders {
    @JvmStatic
    fun build(a: Int, b: Int, prefix: String, separator: String, end: String): StringBuilder =
        StringBuilder(prefix).append(a).append(separator).append(b).append(end)
}
