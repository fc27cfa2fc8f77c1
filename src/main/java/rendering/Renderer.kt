/*
 * Pairs a Configuration with an sdk object in two public final fields.
 */
package rendering

import com.velvovik.adapters.exchange.rendering.sdk.b_2
import config.Configuration

class Renderer(@JvmField val configuration: Configuration, @JvmField val sdk: b_2)
