package app.auth

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.renritec.wallpapers.data.models.User
import com.renritec.wallpapers.main.HomeActivity

/**
 * kind 3: the login button. The Firebase user becomes the app's stored "user" (its uid is the
 * userId) and the home screen is built again for it; without a Firebase user sign-in fails.
 */
class SignInListener(private val activity: HomeActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val firebaseUser = FirebaseAuth.getInstance().currentUser
        if (firebaseUser == null) {
            val toast = Toast.makeText(activity, "Sign in failed.", Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 400)
            toast.show()
            return
        }
        val user = User()
        user.userId = firebaseUser.uid
        user.name = firebaseUser.displayName
        user.email = firebaseUser.email
        user.photoUrl = firebaseUser.photoUrl?.toString() ?: ""
        activity.getSharedPreferences("PREF_RENRITEC", Context.MODE_PRIVATE).edit()
            .putString("user", Gson().toJson(user)).apply()
        activity.recreate()
    }
}
