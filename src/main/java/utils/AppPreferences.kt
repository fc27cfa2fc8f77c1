package utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.renritec.wallpapers.data.models.User

/** The app's preference file; a bought product id is stored true under its own id. */
class AppPreferences(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("PREF_RENRITEC", Context.MODE_PRIVATE)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    /** Pro: a plan was bought here, or the stored user was upgraded on the server. */
    fun isPro(): Boolean =
        arrayOf("lifetime", "premium", "monthly", "yearly").any { prefs.getBoolean(it, false) } ||
            User.convertJsonToUser(prefs.getString("user", Gson().toJson(User()))!!).isUpgraded
}
