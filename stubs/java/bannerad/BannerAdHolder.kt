// Stand-in for an ad SDK's banner ad (not served).
package bannerad

interface BannerAdHolder
