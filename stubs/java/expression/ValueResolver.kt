// Stand-in for DivKit's expression resolver (not served).
package expression

interface ValueResolver
