package tasks

import android.content.Context
import com.velvovik.adapters.admob.AdmobAdapter
import com.velvovik.internal.impl.AppOpenAdImpl

/** Kind 9: loads the app-open ad of the AppOpenAdImpl (first) through its agent (second) in the context (third). */
class AdapterInitTask(val kind: Int, private val first: Any?, private val second: Any?, private val third: Any?) : Runnable {
    override fun run() {
        when (kind) {
            9 -> (second as AdmobAdapter).loadAppOpenAd(third as Context, first as AppOpenAdImpl)
        }
    }
}
