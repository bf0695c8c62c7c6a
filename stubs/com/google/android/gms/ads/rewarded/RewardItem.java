// Stand-in for Google Mobile Ads' RewardItem: the reward a rewarded ad grants. The app never reads
// it, and no ad here grants one.
package com.google.android.gms.ads.rewarded;

/**
 * The library's RewardItem has getAmount and getType; this stub has neither.
 */
public interface RewardItem {
}
