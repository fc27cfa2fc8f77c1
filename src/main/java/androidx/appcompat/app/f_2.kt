package androidx.appcompat.app

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.task.DispatchTask

/** Hands the "value" of each message to b, a property-fetch callback, on the main thread. */
class f_2(@JvmField val b: Any?) : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
        DispatchTask(26, this, msg).run()
    }
}
