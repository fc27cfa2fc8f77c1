// Stand-in for DivKit's expression resolver (not served).
package expressions

interface ExpressionResolver
