// Stand-in for androidx.browser's CustomTabsIntent.Builder (not served): a plain browser VIEW intent.
package browser

import android.content.Context
import android.content.Intent
import android.net.Uri

class TabIntentBuilder {
    fun build(): TabIntent = TabIntent(Intent(Intent.ACTION_VIEW))

    class TabIntent(@JvmField val intent: Intent) {
        fun launchUrl(context: Context, url: Uri?) {
            intent.data = url
            context.startActivity(intent)
        }
    }
}
