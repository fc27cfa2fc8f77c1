// Stand-in for Google Mobile Ads (play-services-ads, not served): a reward.
package com.google.android.gms.ads.rewarded

interface RewardItem {
    val amount: Int
    val type: String
}
