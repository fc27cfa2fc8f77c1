/*
 * Tests TaggedHolder as a big-endian short reader over a byte array with a read limit, and as a
 * Media3 track-label builder using the app's resources.
 */
package app.renritec.bridge

import androidx.media3.common.C
import androidx.media3.common.Format
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** app/renritec/bridge/TaggedHolder's library roles: Glide's short reader and Media3's track labels. */
@RunWith(RobolectricTestRunner::class)
class TaggedHolderTest {
    @Test
    fun shortReaderReadsBigEndianWithinTheLimitElseMinusOne() {
        val bytes = byteArrayOf(0x12, 0x34, 0x56, 0x78, 0xFF.toByte(), 0xFE.toByte(), 9, 9, 9, 9, 9, 9)
        // Only the first 10 bytes may be read.
        val reader = TaggedHolder(bytes, 10)
        // Offset 4 gives 0xFFFE, which is -2 as a signed short, and offset 8 reads bytes 8 and 9.
        // Offsets 9 and 10 need a byte at index 10 or 11, past the limit, so they give -1.
        assertEquals(listOf<Short>(0x1234, -2, 0x0909, -1, -1), listOf(0, 4, 8, 9, 10).map { reader.getShortAt(it) })
    }

    @Test
    fun trackLabelIsTheLanguageAndRolesElseTheLabel() {
        val labels = TaggedHolder(RuntimeEnvironment.getApplication().resources)
        fun label(language: String?, roles: Int, label: String? = null) =
            labels.getLanguageLabel(Format.Builder().setLanguage(language).setRoleFlags(roles).setLabel(label).build())
        // The language name comes first, then the role names in order. The label L is ignored
        // because language and roles already give text.
        assertEquals("French, Alternate, Commentary", label("fr", C.ROLE_FLAG_ALTERNATE or C.ROLE_FLAG_COMMENTARY, "L"))
        // und yields no language name, and the caption role shows as CC.
        assertEquals("Supplementary, CC", label("und", C.ROLE_FLAG_SUPPLEMENTARY or C.ROLE_FLAG_CAPTION, "L"))
        // The describes-music-and-sound role also shows as CC.
        assertEquals("CC", label(null, C.ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND))
        // With neither language nor roles, the format's own label is used.
        assertEquals("Director", label(null, 0, "Director"))
        // The main role adds nothing, and the region appears in parentheses.
        assertEquals("Portuguese (Brazil)", label("pt-BR", C.ROLE_FLAG_MAIN))
        // With nothing to show, the result is an empty string.
        assertEquals("", label(null, C.ROLE_FLAG_MAIN))
    }
}
