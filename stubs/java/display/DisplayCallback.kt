// Stand-in for Media3/ExoPlayer's DisplayHelper listener: served Media3 1.8.0 has none, and ExoPlayer 2.19.1's (onDefaultDisplayChanged) sits in a package-private interface.
package display

import android.view.Display

interface DisplayCallback {
    fun onDisplayAvailable(display: Display)
}
