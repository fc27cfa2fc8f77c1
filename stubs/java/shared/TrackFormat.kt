// Stand-in for ExoPlayer's Format (not served): what a track name is made from.
package shared

class TrackFormat(@JvmField val language: String?, @JvmField val label: String?, @JvmField val roleFlags: Int)
