package app.video

import app.player.PlayerHolder

/** Hands the video renderer's events to its player. */
class VideoEventRelay(val holder: PlayerHolder)

/** A video's size in pixels. */
class FrameSize(val width: Int, val height: Int)

/** Told when the video size changes. */
interface FrameSizeListener {
    fun onFrameSizeChanged(size: FrameSize)
}
