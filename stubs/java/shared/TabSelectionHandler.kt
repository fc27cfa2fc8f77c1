// Stand-in for DivKit's tab selection handler (not served): the tabs view it belongs to.
package shared

class TabSelectionHandler(@JvmField val owner: Any?)
