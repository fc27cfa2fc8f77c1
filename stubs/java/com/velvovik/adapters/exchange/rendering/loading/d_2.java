// Stand-in for the CAS mediation SDK's Prebid transaction (not served): its creative factories and manager.
package com.velvovik.adapters.exchange.rendering.loading;

import java.util.ArrayList;
import java.util.List;

import transaction.AdTransactions;

public class d_2 {
    public List<Object> a = new ArrayList<>();
    public AdTransactions e;

    /** Starts the next creative, if any; ads are not rebuilt, so there is never a next one. */
    public boolean c() {
        return false;
    }

    /** Destroys the transaction: its creatives are dropped. */
    public void a() {
        a.clear();
    }
}
