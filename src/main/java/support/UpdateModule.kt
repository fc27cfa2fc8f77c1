/*
 * Holds an untyped contextHolder in one public final field.
 */
package support

class UpdateModule(@JvmField val contextHolder: Any)
