/*
 * A function object that, when invoked, requests an interstitial from the interstitial_ads_id ad
 * unit. Loading is started on the main thread. The result goes to a
 * CounterInterstitialAdLoadCallback, which shows the ad over activity and reports through
 * callback.
 */
package com.telvinia.wedding.dress.women.photo.editor.ads

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.telvinia.wedding.dress.women.photo.editor.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShowInterstitialAdCounterLambda(
    private val activity: Activity,
    private val context: Context,
    private val callback: (Boolean) -> Unit
) : (Boolean) -> Unit {
    /**
     * The argument is ignored, and each call starts a separate load in its own coroutine. Errors
     * while building the request or starting the load are swallowed, and callback is then not
     * invoked.
     */
    override fun invoke(p1: Boolean) {
        CoroutineScope(Dispatchers.Main)
            .launch {
                kotlin.runCatching {
                    val adRequest: AdRequest = AdRequest.Builder().build()
                    val adUnitId = context.getString(R.string.interstitial_ads_id)
                    InterstitialAd.load(
                        context, adUnitId, adRequest,
                        CounterInterstitialAdLoadCallback(
                            callback,
                            activity
                        )
                    )
                }
            }
    }
}
