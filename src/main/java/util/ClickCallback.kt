package util

/** Tap on an item of CategoryAdapter: a category name, or a colour as an Int. */
fun interface ClickCallback {
    fun onItemClick(item: Any)
}
