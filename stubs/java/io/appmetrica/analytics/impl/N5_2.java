// Stand-in for an AppMetrica SDK internal (not served): AppMetrica is not rebuilt, so nothing waits behind the barrier.
package io.appmetrica.analytics.impl;

public class N5_2 {
    public static void a(N5_2 target) {
    }
}
