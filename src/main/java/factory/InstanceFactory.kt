package factory

/** Creates one instance (a provider of Play's update parts). */
interface InstanceFactory {
    fun create(): Any
}
