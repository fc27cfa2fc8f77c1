/*
 * Checks TaggedHolder in two roles: against WorkManager's database and as RxJava-style side-effect
 * callbacks. The first test inserts rows through holders of kinds 0, 1 and 2 and reads them back
 * through a kind 0 holder's queries. The second wraps a consumer in a CallbackSingle with a kind 0
 * or 19 holder, and records in order what the consumer and the downstream observer see.
 */
package app.dispatch

import androidx.work.SystemClock
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import consumer.ValueConsumer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.functions.Consumer
import observer.SingleResultObserver
import operators.CallbackSingle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException
import java.util.concurrent.Executor

/** app/dispatch/TaggedHolder's library roles: WorkManager's DAO queries and RxJava's doOnSuccess / doOnError. */
@RunWith(RobolectricTestRunner::class)
class TaggedHolderTest {
    @Test
    fun daoQueriesFindWhatWasInserted() {
        // A direct executor keeps all database work on the test thread.
        val db = WorkDatabase.create(RuntimeEnvironment.getApplication(), Executor { it.run() }, SystemClock(), true) as WorkDatabase_Impl
        // With foreign keys off, dependency and tag rows can point at ids that have no work spec
        // row.
        db.openHelper.writableDatabase.execSQL("PRAGMA foreign_keys = OFF")
        TaggedHolder(db, 0).insertInTransaction(WorkRecord("w1", "p"))
        TaggedHolder(db, 0).insertInTransaction(WorkRecord("w2", "p"))
        TaggedHolder(db, 1).insertInTransaction(WorkRecord("tagA", "w1"))
        TaggedHolder(db, 1).insertInTransaction(WorkRecord("tagB", "w1"))
        TaggedHolder(db, 2).insertInTransaction(WorkRecord("k", 77L))
        TaggedHolder(db, 2).insertInTransaction(WorkRecord("n", null))

        val dao = TaggedHolder(db, 0)
        assertEquals(listOf("w1", "w2"), dao.findDependentIds("p").sorted())
        // A null prerequisite id yields an empty list rather than an error.
        assertEquals(emptyList<String>(), dao.findDependentIds(null))
        assertEquals(listOf("tagA", "tagB"), dao.findTags("w1").sorted())
        assertEquals(77L, dao.getLongPreference("k"))
        // A stored null and a missing key both come back as null.
        assertNull(dao.getLongPreference("n"))
        assertNull(dao.getLongPreference("missing"))
        db.close()
    }

    private val events = mutableListOf<String>()
    private val downstream = object : SingleResultObserver {
        override fun onSubscribe(disposable: Disposable) {}
        override fun onSuccess(value: Any?) { events += "success $value" }
        override fun onError(error: Throwable) {
            // A CompositeException is flattened into its causes' messages, so two failures show as
            // "e, consumer".
            events += "error " + ((error as? CompositeException)?.exceptions ?: listOf(error)).joinToString { it.message!! }
        }
    }

    private fun doOnSuccess(consumer: ValueConsumer) = TaggedHolder(0, CallbackSingle(consumer), downstream)

    private fun doOnError(consumer: Consumer<Throwable>) = TaggedHolder(19, CallbackSingle(consumer), downstream)

    @Test
    fun sideEffectsRunFirstAndTheirFailuresReachDownstreamUnlessFatal() {
        doOnSuccess { events += "saw $it" }.onSuccess("v")
        doOnSuccess { throw IllegalStateException("consumer") }.onSuccess("v")
        doOnError { events += "saw ${it.message}" }.onError(IOException("e"))
        doOnError { throw IllegalStateException("consumer") }.onError(IOException("e"))
        // The order shows that the consumer runs before downstream. A throwing success consumer
        // becomes an error, and a throwing error consumer reaches downstream as a composite of the
        // original error and its own.
        assertEquals(listOf("saw v", "success v", "error consumer", "saw e", "error e", "error e, consumer"), events)

        events.clear()
        // StackOverflowError is fatal, so it is rethrown and downstream never hears of it, which
        // leaves events empty.
        assertThrows(StackOverflowError::class.java) { doOnSuccess { throw StackOverflowError() }.onSuccess("v") }
        assertThrows(StackOverflowError::class.java) { doOnError { throw StackOverflowError() }.onError(IOException("e")) }
        assertEquals(emptyList<String>(), events)
    }
}
