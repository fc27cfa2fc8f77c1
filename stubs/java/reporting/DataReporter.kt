// Stand-in for DivKit's data reporter (not served).
package reporting

interface DataReporter {
    fun report(tag: Any?, data: String)
}
