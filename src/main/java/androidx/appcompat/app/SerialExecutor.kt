package androidx.appcompat.app

import app.task.DispatchTask
import java.util.ArrayDeque
import java.util.concurrent.Executor

/** Runs the tasks given to it one after another on executor; scheduleNext() starts the next one. */
class SerialExecutor(private val executor: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    override fun execute(task: Runnable) {
        tasks.add(DispatchTask(16, this, task))
        if (active == null) scheduleNext()
    }

    @Synchronized
    fun scheduleNext() {
        active = tasks.poll()
        active?.let { executor.execute(it) }
    }
}
