/*
 * When invoked, requests an interstitial from the interstitial_ads_id ad unit and hands the result
 * to ShowInterstitialAdLoadCallback. That callback shows the ad over activity or reports false
 * through callback.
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

class ShowInterstitialAdLambda(
    private val activity: Activity,
    private val context: Context,
    private val callback: (Boolean) -> Unit
) : (Boolean) -> Unit {
    /**
     * The argument plays no part. Every call starts a fresh request on the main thread, and
     * anything thrown while requesting is swallowed by runCatching, so callback hears nothing in
     * that case.
     */
    override fun invoke(p1: Boolean) {
        CoroutineScope(Dispatchers.Main)
            .launch {
                kotlin.runCatching {
                    val adRequest: AdRequest = AdRequest.Builder().build()
                    val adUnitId = context.getString(R.string.interstitial_ads_id)
                    InterstitialAd.load(
                        context, adUnitId, adRequest,
                        ShowInterstitialAdLoadCallback(
                            callback,
                            activity
                        )
                    )
                }
            }
    }
}
