// Stand-in for Media3/ExoPlayer audio types, MediaCodecAudioRenderer and its posted event: the served renderer's eventDispatcher is private and its posted event is an internal lambda.
package audio

import audiosink.AudioEventDispatcher

class AudioRenderer(@JvmField val eventDispatcher: AudioEventDispatcher)

/** An event posted to the dispatcher's handler; kind 6 reports an audio sink error to its listener. */
class AudioEventTask(
    @JvmField val dispatcher: AudioEventDispatcher,
    @JvmField val error: Exception,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        if (kind == 6) dispatcher.listener?.onAudioSinkError(error)
    }
}
