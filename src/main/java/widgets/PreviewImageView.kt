package widgets

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

/** One thumbnail of a collection's preview row, cropped to fill its share of the row. */
class PreviewImageView(context: Context) : AppCompatImageView(context) {
    init {
        scaleType = ScaleType.CENTER_CROP
    }
}
