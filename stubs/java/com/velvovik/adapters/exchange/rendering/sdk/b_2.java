// Stand-in for a CAS mediation SDK component (not served): holds what it is built from.
package com.velvovik.adapters.exchange.rendering.sdk;

public class b_2 {
    public final int kind;
    public final Object[] parts;

    public b_2(Object first, boolean flag, Object second, Object third, int kind) {
        this.kind = kind;
        this.parts = new Object[] {first, flag, second, third};
    }

    public b_2(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.parts = new Object[] {first, second, third};
    }

    private static b_2 scripts;

    /** The script library of the app: no ad script is fetched here, so nothing is ever missing. */
    public static synchronized b_2 c(android.content.Context context) {
        if (scripts == null) scripts = new b_2(0, context.getApplicationContext(), null, null);
        return scripts;
    }

    /** Checks that the ad scripts are downloaded and starts what is missing. */
    public void t() {
    }
}
