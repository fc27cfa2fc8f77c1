package app.render

import android.graphics.SurfaceTexture
import android.view.Surface
import app.player.PlayerHolder
import java.util.concurrent.CopyOnWriteArrayList

/** Draws video into its own texture; the players in listeners render to its surface. */
class SurfaceRenderer {
    var surfaceTexture: SurfaceTexture? = null
    var surface: Surface? = null
    val listeners = CopyOnWriteArrayList<PlayerHolder>()
}
