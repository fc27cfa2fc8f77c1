// Stand-in for DivKit's error collector (not served).
package diagnostics

interface ErrorSink
