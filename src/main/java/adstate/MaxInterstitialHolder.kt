/*
 * Holds one nullable MAX interstitial in a process-wide mutable field; it stays null until
 * something assigns it.
 */
package adstate

import com.applovin.mediation.ads.MaxInterstitialAd

/**
 * App-wide slot for the MAX interstitial that the splash loads and ads/InterstitialListener
 * replaces after each showing.
 */
object MaxInterstitialHolder {
    var interstitialAd: MaxInterstitialAd? = null
}
