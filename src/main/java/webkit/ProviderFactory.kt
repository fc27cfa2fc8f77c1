/*
 * Lists what androidx.webkit needs from the WebView provider: its feature names, its statics, a
 * provider object for each WebView and a converter between webkit and compat types.
 */
package webkit

import android.webkit.WebView
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

/** androidx.webkit's factory of the WebView support-library parts. */
interface ProviderFactory {
    fun getWebViewFeatures(): Array<String>

    fun getStatics(): StaticsBoundaryInterface

    fun createWebView(webView: WebView): WebViewProviderBoundaryInterface

    fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface
}
