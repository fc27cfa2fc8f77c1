// Stand-in for the CAS mediation SDK's completion callback (not served).
package callback

interface AdCallbackWrapper {
    fun onCompleted()
}
