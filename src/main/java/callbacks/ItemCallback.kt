package callbacks

interface ItemCallback {
    fun accept(obj: Any?)
}
