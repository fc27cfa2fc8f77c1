package api

import app.events.CallbackDispatcher

/** One consent request: who is told when it is dismissed, and the form's config and params. */
class ConsentFlow {
    var dismissListener: CallbackDispatcher? = null
    var config: Any? = null
    var params: Any? = null
}
