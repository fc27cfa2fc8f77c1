/*
 * Feeds text typed into an EditText through EmojiCompat, and supplies an Editable.Factory that
 * builds SpannableBuilder editables whenever a watcher class has been recorded.
 */
package textinput

import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.widget.EditText
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.SpannableBuilder

/** Runs newly typed text of an EditText through EmojiCompat once it has loaded. */
class EmojiWatcher(private val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Skips deletions (fewer characters added than removed), the layout editor preview, text
        // without spans and an unconfigured EmojiCompat.
        if (editText.isInEditMode || before > count || s !is Spannable || !EmojiCompat.isConfigured()) return
        val compat = EmojiCompat.get()
        // Only the inserted range start to start + count is processed; while EmojiCompat is still
        // loading, or after it failed, typed text stays as it is.
        if (compat.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) compat.process(s, start, start + count)
    }

    override fun afterTextChanged(s: Editable) {}
}

/** Makes editables that keep DynamicLayout's change watcher working around emoji spans. */
class EmojiEditableFactory : Editable.Factory() {
    override fun newEditable(source: CharSequence): Editable {
        val watcher = watcherClass
        // With no watcher class recorded, this falls back to the platform's plain editable.
        return if (watcher != null) SpannableBuilder.create(watcher, source) else super.newEditable(source)
    }

    companion object {
        @JvmField
        var instance: EmojiEditableFactory? = null

        @JvmField
        val lock = Any()

        @JvmField
        var watcherClass: Class<*>? = null
    }
}
