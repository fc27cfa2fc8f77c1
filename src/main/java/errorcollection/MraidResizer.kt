package errorcollection

/** Resizes an MRAID ad: its MRAID web view, the web view it resizes and the last resize state. */
class MraidResizer(val mraidWebView: Any, val webView: Any) {
    var resizeState: Any? = null
}
