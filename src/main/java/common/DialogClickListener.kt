package common

import android.app.Dialog
import android.view.View

/** Closes the dialog (its cancel button). */
class DialogClickListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
