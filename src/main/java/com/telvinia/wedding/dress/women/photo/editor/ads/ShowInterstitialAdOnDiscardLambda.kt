/*
 * When invoked, requests an interstitial from the interstitial_ads_id ad unit on the main thread.
 * The result goes to OnDiscardInterstitialAdLoadCallback, which closes the shared dialog and
 * either shows the ad over activity or reports false through callback.
 */
package com.telvinia.wedding.dress.women.photo.editor.ads

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.telvinia.wedding.dress.women.photo.editor.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShowInterstitialAdOnDiscardLambda(
    activity: FragmentActivity,
    private val context: FragmentActivity,
    private val callback: (Boolean) -> Unit
) : (Boolean) -> Unit {
    /**
     * Set in init from the first constructor argument and kept only as Activity, for ad.show.
     * context, the second FragmentActivity, is used for the string lookup and the load.
     */
    private val activity: Activity

    init {
        this.activity = activity
    }

    /**
     * The Boolean is ignored. Each invocation issues its own load request, and failures while
     * building or issuing it are swallowed without calling callback.
     */
    override fun invoke(p1: Boolean) {
        CoroutineScope(Dispatchers.Main)
            .launch {
                kotlin.runCatching {
                    val adRequest: AdRequest = AdRequest.Builder().build()
                    val adUnitId = context.getString(R.string.interstitial_ads_id)
                    InterstitialAd.load(
                        context, adUnitId, adRequest,
                        OnDiscardInterstitialAdLoadCallback(
                            callback,
                            activity
                        )
                    )
                }
            }
    }
}
