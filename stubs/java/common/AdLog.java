// Stand-in for the log helper of the CAS mediation SDK's Prebid rendering part (not served).
package common;

import android.util.Log;

public class AdLog {
    /** level is an android.util.Log priority (3 debug ... 6 error). */
    public static void log(int level, String tag, String message) {
        Log.println(level, tag, message);
    }

    /** A debug message. */
    public static void LogWhenDebug(String tag, String message) {
        Log.d(tag, message);
    }

    /** An error caught while running a callback: a fatal one (RxJava's rule) is thrown on, others are logged. */
    public static void logException(Throwable error) {
        io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(error);
        Log.e("AdLog", "Callback failed", error);
    }
}
