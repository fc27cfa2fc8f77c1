package di

/** Supplies an instance (javax.inject Provider role). */
fun interface InstanceProvider {
    fun get(): Any?
}

/** Dagger's DoubleCheck role: the source is asked once, on the first get, and its instance is kept. */
object CachingProvider {
    @JvmStatic
    fun of(source: Any): InstanceProvider {
        val instance by lazy { if (source is InstanceProvider) source.get() else source }
        return InstanceProvider { instance }
    }
}
