// Stand-in for the InMobi SDK (not served): the internal classes its R8 build left in this package,
// each with the static hook (a lambda body) that DispatchTask kinds 14-28 call (ClickHandler's are
// in N7_2.kt). InMobi loads and shows nothing here, so every hook does nothing.
package com.inmobi.media

import android.app.ApplicationExitInfo
import android.content.Context
import android.view.ViewGroup
import org.json.JSONObject

class A7_2 { companion object { fun a(owner: Any?, task: A7_2) {} } }
class E0_2 {
    companion object {
        fun a(context: Context, task: E0_2) {}
        fun a(task: E0_2, json: JSONObject) {}
        fun a(task: E0_2, event: Xb) {}
    }
}
class Xb
class H5_2 { companion object { fun a(owner: H5_2, event: m8_2) {} } }
class m8_2
class M5_2 { companion object { fun a(owner: M5_2, event: R1_2) {} } }
class R1_2
class N8_2 { companion object { fun a(owner: b8_2, event: e8_2) {} } }
class b8_2
class e8_2
class O0_2 { companion object { fun a(owner: O0_2, info: ApplicationExitInfo) {} } }
class Pa { companion object { fun a(owner: Pa, task: Sa) {} } }
class Sa
class Q6 { companion object { fun a(owner: P1_2, task: Q6) {} } }
class P1_2
class R5_2 { companion object { fun a(map: LinkedHashMap<*, *>, task: N5_2) {} } }
class N5_2
class V0_2 { companion object { fun a(context: Context, task: V0_2) {} } }
class V9_2 { companion object { fun a(callback: (Any?) -> Unit, task: U9_2) {} } }
class U9_2
class f1_2 { companion object { fun b(owner: k_2, value: String) {} } }
class k_2
class h2 { companion object { fun a(owner: V1_2, task: N4_2) {} } }
class V1_2
class N4_2
class k2 { companion object { fun a(owner: k2, parent: ViewGroup) {} } }
