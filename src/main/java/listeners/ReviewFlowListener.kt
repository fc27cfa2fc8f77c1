/*
 * Acts as two callbacks for an activity: one for the request for review info, and one for the
 * result of a permission request. When review info arrives, the in-app review flow is launched
 * with it and two dispatchers are attached to the launch task. A failed info request does nothing.
 */
package listeners

import android.util.Log
import android.view.Gravity
import android.widget.Toast

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.renritec.wallpapers.R
import com.renritec.wallpapers.main.BaseActivity
import androidx.activity.result.ActivityResultCallback
import app.events.CallbackDispatcher

class ReviewFlowListener(
    private val activity: BaseActivity
) : OnCompleteListener<ReviewInfo>, ActivityResultCallback<Boolean> {

    override fun onComplete(task: Task<ReviewInfo>) {
        // A failed task is ignored, so the user sees nothing and no review flow starts.
        if (task.isSuccessful) {
            val reviewInfo = task.result
            Log.i("OPS", "Result")
            @Suppress("UNCHECKED_CAST")
            val taskManager = activity.reviewManager.launchReviewFlow(activity, reviewInfo) as Task<Any>
            // Separate dispatcher codes are used for completion and for failure, and both
            // listeners are attached to the same launch task.
            taskManager.addOnCompleteListener(CallbackDispatcher(8))
            taskManager.addOnFailureListener(CallbackDispatcher(9))
        }
    }

    override fun onActivityResult(result: Boolean) {
        // The notification permission answer: false shows nothing. The toast sits 400 px above the
        // bottom edge.
        if (result) {
            val appName = activity.getString(R.string.app_name)
            val message = "Great! You will now receive notifications from $appName"
            val toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 400)
            toast.show()
        }
    }
}
