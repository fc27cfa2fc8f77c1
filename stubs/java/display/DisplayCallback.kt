// Stand-in for Media3/ExoPlayer's DisplayHelper listener (not served).
package display

import android.view.Display

interface DisplayCallback {
    fun onDisplayAvailable(display: Display)
}
