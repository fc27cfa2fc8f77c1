package requests

/** The app's result callback. */
typealias RequestCallback = api.ResponseCallback
