// Stand-in for the CAS mediation SDK's script downloader (not served): the file names being downloaded.
package com.velvovik.adapters.exchange.rendering.sdk;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class c_2 {
    public static final Set<String> b = Collections.synchronizedSet(new HashSet<String>());
}
