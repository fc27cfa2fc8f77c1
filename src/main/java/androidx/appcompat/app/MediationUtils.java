package androidx.appcompat.app;

import android.view.View;
import android.view.ViewGroup;

import tags.TaggedData;

public class MediationUtils {
    // The mediation layer's small helpers.

    /** The named class, or null when it is not in the build. */
    public static Class<?> findClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** The message of an ad error code. */
    public static String errorMessage(int code) {
        switch (code) {
            case 0: return "Internal error";
            case 2: return "No internet connection";
            case 3: return "No fill";
            case 6: return "Invalid configuration";
            case 7: return "Not initialized";
            case 1001: return "Ad is not ready";
            case 2002: return "Ad timed out";
            default: return "Error " + code;
        }
    }

    /** The key under which a manager's settings are stored. */
    public static String settingsKey(TaggedData managerId) {
        return "managed_" + managerId.value;
    }

    /** Takes the view out of its parent, if it has one. */
    public static void removeFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
