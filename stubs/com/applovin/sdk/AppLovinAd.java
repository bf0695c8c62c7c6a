// Stand-in for AppLovin's AppLovinAd: an ad of the AppLovin network. The app only names the type
// (a cast in a dispatch runnable); no ad exists here.
package com.applovin.sdk;

public interface AppLovinAd {
}
