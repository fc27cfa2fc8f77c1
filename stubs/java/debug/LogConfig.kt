// Stand-in for DivKit's log settings (not served).
package debug

object LogConfig {
    @JvmField
    var level = 0
}
