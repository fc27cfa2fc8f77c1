package androidx.appcompat.app

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.task.DispatchTask

/** Hands the "value" of each message to its property-fetch callback on the main thread. */
class ValueHandler(@JvmField val callback: Any?) : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
        DispatchTask(26, this, msg).run()
    }
}
