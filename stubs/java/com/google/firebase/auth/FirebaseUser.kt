// Stand-in for Firebase Authentication (not served): the signed-in user's profile.
package com.google.firebase.auth

import android.net.Uri

open class FirebaseUser(
    val uid: String,
    val displayName: String?,
    val email: String?,
    val photoUrl: Uri?
)
