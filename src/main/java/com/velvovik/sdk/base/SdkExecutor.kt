package com.velvovik.sdk.base

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

/** Where the mediation layer runs its work: the main thread or one worker thread, each after a delay in ms. */
object SdkExecutor {
    class Queue(looper: Looper) {
        private val handler = Handler(looper)

        fun execute(delayMillis: Long, task: Runnable) {
            handler.postDelayed(task, delayMillis)
        }
    }

    val mainThread = Queue(Looper.getMainLooper())

    val workerQueue by lazy { Queue(HandlerThread("CAS.AI").apply { start() }.looper) }

    /** Runs the task on the worker thread. */
    fun post(task: Runnable) = workerQueue.execute(0, task)
}
