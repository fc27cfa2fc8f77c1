/*
 * Pairs a configuration and an SDK component, either possibly null, as plain Java fields.
 */
package component

class ComponentHolder(@JvmField val configuration: Any?, @JvmField val sdkComponent: Any?)
