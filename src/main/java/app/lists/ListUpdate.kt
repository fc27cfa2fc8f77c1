package app.lists

/** Shows a list of items. */
interface ItemsPresenter {
    fun applyItems(items: List<Any?>)
}

/** A change of a list: the source that now holds its items. */
class ListUpdate(val source: ListSource)

class ListSource(val items: List<Any?>)
