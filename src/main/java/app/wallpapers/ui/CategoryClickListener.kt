package app.wallpapers.ui

import android.view.View

/** Tap on a category card: hands its name to the adapter's callback. */
class CategoryClickListener(
    private val adapter: CategoryAdapter,
    private val name: String?,
    val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        name?.let { adapter.callback?.onItemClick(it) }
    }
}
