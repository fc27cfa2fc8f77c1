// Stand-in for DivKit's Disposable (not served).
package subscription

interface Subscription
