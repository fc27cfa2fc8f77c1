// Stand-in for the DivKit SDK (not served): a layout component; c is its raw JSON storage.
package com.yandex.div.core.dagger

class b_2(@JvmField val c: Any)
