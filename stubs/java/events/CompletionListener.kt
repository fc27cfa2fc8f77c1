// Stand-in for a Prebid rendering listener of the CAS mediation SDK (not served): told when a step completes.
package events

interface CompletionListener {
    fun onComplete()
}
