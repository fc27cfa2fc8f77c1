package b7

/** Told a yes/no answer. */
interface r_2 {
    fun a(arg: Boolean)
}
