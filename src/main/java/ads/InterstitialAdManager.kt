package ads

/** The interstitial ads of an activity are its ad helper's. */
typealias InterstitialAdManager = app.ads.AdHelper
