package lifecycle

/** The lifecycle callback that comes with an attached activity. */
interface LifecycleCallback
