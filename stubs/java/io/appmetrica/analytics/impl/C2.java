// Stand-in for an AppMetrica SDK internal (not served): AppMetrica is not rebuilt, so no usage-stats value is read.
package io.appmetrica.analytics.impl;

import android.app.usage.UsageStatsManager;

public class C2 {
    public static Object c(e2_2 reporter, UsageStatsManager manager) {
        return null;
    }
}
