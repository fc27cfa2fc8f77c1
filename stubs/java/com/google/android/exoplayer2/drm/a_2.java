// Stand-in for an ExoPlayer DRM type inside an ad SDK (not served).
package com.google.android.exoplayer2.drm;

public class a_2 {
}
