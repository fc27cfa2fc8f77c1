// Stand-in for the CAS mediation SDK's helpers (not served).
package com.velvovik.adapters.exchange.rendering.utils.helpers;

import java.util.Locale;

public final class c_2 {
    /** Whether a content type is a video one. */
    public static boolean k(String type) {
        return type != null && type.toLowerCase(Locale.ROOT).startsWith("video/");
    }
}
