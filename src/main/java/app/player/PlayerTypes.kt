// Player types of the app.player package, in the shapes its code uses (after Media3/ExoPlayer's Format, Player.Listener and the rest).
package app.player

/** A track's format; only its sample MIME type is read. */
class TrackFormat(@JvmField val sampleMimeType: String?)

class DeviceInfo

open class PlaybackException(message: String?) : Exception(message)

interface PlayerListener {
    fun onDeviceInfoChanged(deviceInfo: DeviceInfo)

    fun onDeviceVolumeChanged(volume: Int, muted: Boolean)
}

class PlayerInfo

class MediaMetadata

class Timeline

class Tracks

class PlaybackParameters

/** Told of a task's result (Chartboost's success receiver; Chartboost is not served). */
interface SuccessReceiver
