package admanager

/** The app's app-open ad load state. */
class AppOpenState {
    @JvmField
    var isLoading = false
}
