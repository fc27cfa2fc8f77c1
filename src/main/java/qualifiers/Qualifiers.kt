package qualifiers

/**
 * Firebase's executor qualifiers, in the order firebase-common registers its coroutine
 * dispatchers: background, lightweight (named Io here), blocking (named Network here) and the
 * UI thread (named Default here).
 */
typealias BackgroundQualifier = com.google.firebase.annotations.concurrent.Background
typealias IoQualifier = com.google.firebase.annotations.concurrent.Lightweight
typealias NetworkQualifier = com.google.firebase.annotations.concurrent.Blocking
typealias DefaultQualifier = com.google.firebase.annotations.concurrent.UiThread
