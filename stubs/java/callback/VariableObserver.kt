// Stand-in for DivKit's variable observer (not served).
package callback

interface VariableObserver
