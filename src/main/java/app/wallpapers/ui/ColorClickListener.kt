package app.wallpapers.ui

import android.view.View

/** Tap on a colour chip: hands the colour to the adapter's callback. */
class ColorClickListener(private val adapter: CategoryAdapter, private val color: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.callback?.onItemClick(color)
    }
}
