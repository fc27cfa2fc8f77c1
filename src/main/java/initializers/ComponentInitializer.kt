package initializers

import components.ComponentRoot
import variablestore.VariableStore

/** Builds the stored values store of a component root (kind 10) when it is first needed. */
class ComponentInitializer(private val root: ComponentRoot, val kind: Int) : () -> Any {
    override fun invoke(): Any = VariableStore(root)
}
