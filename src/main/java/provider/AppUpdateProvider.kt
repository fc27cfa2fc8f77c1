package provider

/** Provides Play's app update manager. */
interface AppUpdateProvider {
    fun createAppUpdateManager(): Any
}
