// Stand-in for the CAS mediation SDK's manager settings (not served).
package config

class ManagerConfig(@JvmField val value: Int, @JvmField val flag: Boolean)
