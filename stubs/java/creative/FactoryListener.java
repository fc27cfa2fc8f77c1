// Stand-in for the CAS mediation SDK's Prebid creative-factory listener (not served).
package creative;

import com.velvovik.adapters.exchange.api.exceptions.a_2;

public abstract class FactoryListener {
    /** A weak reference to the transaction the creatives are made for. */
    public Object makerRef;

    public abstract void onFailure(a_2 error);
}
