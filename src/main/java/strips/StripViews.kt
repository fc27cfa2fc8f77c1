package strips

import android.content.Context
import android.view.View

/** A strip that scrolls sideways. */
class ScrollingStripView(context: Context) : View(context)

/** A strip that fades out. */
class FadingStripView(context: Context) : View(context) {
    @JvmField var fadeFraction = 0f
}
