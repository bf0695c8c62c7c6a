// Stand-in for AppLovin's AppLovinAdRewardListener: the app only names the type (a cast in a
// dispatch runnable); no rewarded ad is ever shown here.
package com.applovin.sdk;

public interface AppLovinAdRewardListener {
}
