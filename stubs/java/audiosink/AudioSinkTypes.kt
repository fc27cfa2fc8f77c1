// Stand-in for Media3/ExoPlayer audio sink types, AudioSink.Listener and AudioRendererEventListener.EventDispatcher: the served Listener has abstract methods besides onAudioSinkError, and EventDispatcher's handler and listener are private.
package audiosink

import android.os.Handler

interface AudioSinkListener {
    fun onAudioSinkError(e: Exception)
}

/** Posts audio events on handler to listener; without a handler nothing is posted. */
class AudioEventDispatcher(@JvmField val handler: Handler?, @JvmField val listener: AudioSinkListener?)
