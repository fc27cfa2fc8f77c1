// Stand-in for a CAS mediation SDK helper (not served): logs a failure with its stack trace.
package com.velvovik.adapters;

import android.util.Log;

public class a_2 {
    /** Logs message + the stack trace of e as an error under tag. */
    public static void r(Throwable e, StringBuilder message, String tag) {
        message.append(Log.getStackTraceString(e));
        Log.println(Log.ERROR, tag, message.toString());
    }
}
