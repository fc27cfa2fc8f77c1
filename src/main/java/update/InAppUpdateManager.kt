package update

import android.app.Activity
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

/**
 * Play in-app update check, one per process (BaseActivity builds it). The update info task's
 * success listener starts the flexible flow; a finished download is installed.
 */
class InAppUpdateManager : DefaultLifecycleObserver {
    lateinit var installListener: InstallStateListener
    lateinit var activityReference: java.lang.ref.WeakReference<Activity>
    lateinit var appUpdateManager: AppUpdateManager
    lateinit var appUpdateInfoTask: Task<AppUpdateInfo>

    override fun onDestroy(owner: LifecycleOwner) {
        appUpdateManager.unregisterListener(installListener)
    }

    companion object {
        var instance: InAppUpdateManager? = null
    }
}

/** Installs a flexible update once Play has downloaded it. */
class InstallStateListener(private val manager: InAppUpdateManager) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        Log.d("InAppUpdateManager", "Install status: " + state.installStatus())
        if (state.installStatus() == InstallStatus.DOWNLOADED) manager.appUpdateManager.completeUpdate()
    }
}
