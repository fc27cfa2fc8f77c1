// Stand-in for the Vungle ads SDK 7 (not served): its native MediaView under the R8 name J6.f_2.
package J6

import android.content.Context
import android.widget.FrameLayout

class f_2(context: Context) : FrameLayout(context)
