// Stand-in for DivKit's Variable (not served).
package script

interface ScriptVariable
