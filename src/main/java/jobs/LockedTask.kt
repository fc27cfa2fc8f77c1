package jobs

/** A task that runs alone: the owner keeps the active one, each task its finished flag. */
class LockedTask {
    var finished = false
    var activeTask: LockedTask? = null
}
