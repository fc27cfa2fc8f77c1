package variables

import com.bumptech.glide.d_2

/** Stored values by type: D() is the name, H() the value as stored. */
class StringVariable(private val name: String, private val value: String) : d_2() {
    override fun D() = name
    override fun H(): Any = value
}

class IntegerVariable(private val name: String, private val value: Long) : d_2() {
    override fun D() = name
    override fun H(): Any = value
}

class BooleanVariable(private val name: String, private val value: Boolean) : d_2() {
    override fun D() = name
    override fun H(): Any = value
}

class DoubleVariable(private val name: String, private val value: Double) : d_2() {
    override fun D() = name
    override fun H(): Any = value
}

/** The colour is kept as #AARRGGBB text, which Color.parseColor reads back. */
class ColorVariable(private val name: String, private val value: Int) : d_2() {
    override fun D() = name
    override fun H(): Any = String.format("#%08X", value)
}

class UrlVariable(private val name: String, private val value: String) : d_2() {
    override fun D() = name
    override fun H(): Any = value
}
