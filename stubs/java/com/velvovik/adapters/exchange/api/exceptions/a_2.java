// Stand-in for the CAS mediation SDK's Prebid ad exception (not served).
package com.velvovik.adapters.exchange.api.exceptions;

public class a_2 extends Exception {
    public a_2(String type, String message) {
        super(type + ": " + message);
    }
}
