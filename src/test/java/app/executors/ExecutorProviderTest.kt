/*
 * Checks that ExecutorProvider kinds 0 to 3 each build a coroutine dispatcher wrapping the
 * executor looked up under one firebase concurrency qualifier. A minimal ComponentContainer
 * records every executor it hands out, keyed by qualifier, so identities can be compared
 * afterwards.
 */
package app.executors

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Qualified
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import java.util.concurrent.Executor

/** ExecutorProvider's kinds: firebase-common's coroutine dispatchers, each on its qualified executor. */
class ExecutorProviderTest {
    @Test
    fun eachKindDispatchesOnTheExecutorOfItsQualifier() {
        val executors = HashMap<Qualified<*>, Executor>()
        val container = object : ComponentContainer {
            @Suppress("UNCHECKED_CAST")
            override fun <T : Any?> getProvider(q: Qualified<T>): Provider<T> = Provider { executors.getOrPut(q) { Executor { it.run() } } as T }
            // Only getProvider should be used. The other lookups throw, so any unexpected path
            // fails the test.
            override fun <T : Any?> getDeferred(q: Qualified<T>): Deferred<T> = throw UnsupportedOperationException()
            override fun <T : Any?> setOfProvider(q: Qualified<T>): Provider<MutableSet<T>> = throw UnsupportedOperationException()
        }
        val qualifiers = listOf(Background::class.java, Lightweight::class.java, Blocking::class.java, UiThread::class.java)
        // Index order matters: kind 0 pairs with Background, 1 with Lightweight, 2 with Blocking
        // and 3 with UiThread.
        for ((kind, qualifier) in qualifiers.withIndex()) {
            val dispatcher = ExecutorProvider(kind).create(container) as ExecutorCoroutineDispatcher
            assertSame(qualifier.simpleName, executors[Qualified.qualified(qualifier, Executor::class.java)], dispatcher.executor)
        }
        // Four distinct keys show that no two kinds asked for the same qualifier.
        assertEquals(4, executors.size)
    }
}
