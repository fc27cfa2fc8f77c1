package revenue

import ads.AdEventListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.velvovik.adapters.admob.AdmobAdapter

/** Kind 11: an impression's value becomes the agent's CPM (micros / 1000) and is reported. */
class OnPaidEventCallback(val kind: Int, private val agent: AdmobAdapter, private val listener: AdEventListener) :
    OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) {
        agent.cpm = value.valueMicros / 1000.0
        agent.priceAccuracy = value.precisionType
        listener.reportAdInfo(agent)
    }
}
