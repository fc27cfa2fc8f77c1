// Stand-in for the CAS mediation SDK's MRAID expand controller (not served): what a redirect acts on.
package app.dispatch

import android.content.Context

class VideoActionController(@JvmField val videoView: Any?, @JvmField val context: Context?)
