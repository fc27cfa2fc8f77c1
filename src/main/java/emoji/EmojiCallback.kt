package emoji

import android.text.Spannable

/** emoji2's processing callback: told of each emoji found in a text, gives the text built. */
interface EmojiCallback {
    fun onFilterText(charSequence: CharSequence, start: Int, end: Int, glyph: EmojiGlyph): Boolean

    fun getSpannable(): Any?
}

/** An emoji's glyph; flag bit 4 asks for the system's own rendering. */
class EmojiGlyph(@JvmField val flags: Int)

/** The spannable that glyph spans are added to. */
class EmojiSpannable(private val spannable: Spannable) : Spannable by spannable {
    override fun toString(): String = spannable.toString()
}

/** The span that draws one glyph. */
class GlyphSpan(@JvmField val glyph: EmojiGlyph)
