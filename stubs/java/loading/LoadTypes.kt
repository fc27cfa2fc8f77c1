// Stand-in for Media3/ExoPlayer's LoadEventInfo and MediaLoadData (not served).
package loading

class LoadEventInfo

class MediaLoadData(@JvmField val dataType: Int)
