// Stand-in for an AppMetrica SDK interface (not served): told when the activation barrier's wait is over.
package io.appmetrica.analytics.coreapi.internal.servicecomponents;

public interface ActivationBarrierCallback {
    void onWaitFinished();
}
