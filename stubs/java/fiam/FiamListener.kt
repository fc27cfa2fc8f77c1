// Stand-in for Firebase In-App Messaging's analytics listener (not served).
package fiam

interface FiamListener {
    fun setEventNames(names: Set<*>)
}
