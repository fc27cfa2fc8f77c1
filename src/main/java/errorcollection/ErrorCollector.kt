package errorcollection

/** The parsing errors and logged errors of one layout; observers get all of them on each change. */
class ErrorCollector {
    var errors: List<Throwable> = emptyList()
    private val logged = ArrayList<Throwable>()
    val observers = ArrayList<(List<Throwable>) -> Unit>()

    fun logError(error: Throwable) {
        logged.add(error)
        notifyObservers()
    }

    fun notifyObservers() {
        val all = errors + logged
        for (observer in observers) observer(all)
    }
}
