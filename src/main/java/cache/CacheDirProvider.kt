package cache

import android.content.Context

/** Whose cache directory holds the network cache (Lottie's LottieNetworkCacheProvider role). */
class CacheDirProvider(@JvmField val context: Context)
