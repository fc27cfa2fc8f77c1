package viewsupport

import android.content.ClipData
import android.view.ContentInfo

/** Content being inserted into a view: the platform object and its parts. */
interface ContentInfoHolder {
    fun getWrapped(): ContentInfo

    fun getSource(): Int

    fun getClip(): ClipData

    fun getFlags(): Int
}
