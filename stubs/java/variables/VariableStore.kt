// Stand-in for DivKit's variable controller (not served).
package variables

import callback.VariableObserver
import diagnostics.ErrorSink
import script.ScriptVariable
import subscription.Subscription
import updates.UpdateCallback

interface VariableStore {
    fun openStream(path: String, errors: ErrorSink, observer: VariableObserver): Subscription

    fun getScript(name: String): ScriptVariable?

    fun setCallback(callback: ScriptVariable)

    fun addCallback(callback: UpdateCallback)

    fun onFinish()

    fun onRelease()
}

/** Variables declared locally, looked up before the store's. */
interface VariableSource {
    fun lookupScript(name: String): ScriptVariable?
}
