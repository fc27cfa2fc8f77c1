// Stand-in for the CAS mediation SDK's Prebid transaction manager (not served).
package transaction;

import java.util.ArrayList;

public class AdTransactions {
    public Object currentTransaction;
    public Object listener;
    public Object makers = new ArrayList<Object>();
    public Exception failure;

    /** A transaction failed: it is no longer the current one. */
    public void a(Exception e) {
        currentTransaction = null;
        failure = e;
    }
}
