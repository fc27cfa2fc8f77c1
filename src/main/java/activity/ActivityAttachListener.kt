package activity

import android.app.Activity
import lifecycle.LifecycleCallback

/** Told when a view or an activity is attached. */
interface ActivityAttachListener {
    fun onViewAttached(activity: Activity, callback: WindowCallback)

    fun onActivityAttached(activity: Activity, callback: LifecycleCallback)
}

/** The window callback that comes with an attached view. */
interface WindowCallback
