// Stand-in for the Yandex Mobile Ads SDK (not served): what to load.
package com.yandex.mobile.ads.common

class AdRequestConfiguration(val adUnitId: String)
