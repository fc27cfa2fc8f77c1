// Stand-in for DivKit's variable update callback (not served).
package updates

interface UpdateCallback
