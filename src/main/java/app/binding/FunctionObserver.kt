/*
 * Adapts a function value to LiveData's Observer. The handler is cast to ObserverAction for kind
 * 0, or to EventAction for any other kind. onChanged passes each value straight to that handler.
 * getFunctionDelegate exposes the handler so that equals and hashCode work on the wrapped
 * function.
 */
package app.binding

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards values to a function and compares equal by that function
class FunctionObserver(private val kind: Int, private val handler: Function1<*, *>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> handler as ObserverAction
        1 -> handler as EventAction
        else -> handler as EventAction
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (handler as ObserverAction).invoke(value)
            1 -> (handler as EventAction).invoke(value)
            else -> (handler as EventAction).invoke(value)
        }
    }

    /**
     * The other object must be both an Observer and a FunctionAdapter. For example, two
     * FunctionObservers built around the same ObserverAction compare equal and hash alike.
     */
    override fun equals(other: Any?) = when (kind) {
        0 -> other is Observer<*> && other is FunctionAdapter && (handler as ObserverAction).equals(other.getFunctionDelegate())
        1 -> other is Observer<*> && other is FunctionAdapter && (handler as EventAction).equals(other.getFunctionDelegate())
        else -> other is Observer<*> && other is FunctionAdapter && (handler as EventAction).equals(other.getFunctionDelegate())
    }
    override fun hashCode() = when (kind) {
        0 -> (handler as ObserverAction).hashCode()
        1 -> (handler as EventAction).hashCode()
        else -> (handler as EventAction).hashCode()
    }
}
