// Stand-in for the AppLovin SDK (not served): a loaded ad. None is ever loaded here.
package com.applovin.sdk

interface AppLovinAd
