// Stand-in for Firebase Auth's exception (not served).
package auth

class AuthException(message: String?) : Exception(message)
