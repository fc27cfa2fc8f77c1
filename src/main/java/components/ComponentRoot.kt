package components

/** Owner of a component that holds the stored values storage. */
class ComponentRoot(val component: Any)
