package providers

/** Provides one value. */
interface Provider {
    fun zza(): Any?
}
