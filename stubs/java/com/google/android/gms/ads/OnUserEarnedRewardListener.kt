// Stand-in for Google Mobile Ads (play-services-ads, not served): told when a rewarded ad pays out.
package com.google.android.gms.ads

import com.google.android.gms.ads.rewarded.RewardItem

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(item: RewardItem)
}
