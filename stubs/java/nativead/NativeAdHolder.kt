// Stand-in for an ad SDK's native ad (not served).
package nativead

interface NativeAdHolder
