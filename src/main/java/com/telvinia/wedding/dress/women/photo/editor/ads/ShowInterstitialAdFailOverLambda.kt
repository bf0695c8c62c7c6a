/*
 * When invoked, requests an interstitial from the separate interstitial_ads_id_failOver ad unit.
 * The result goes to FailOverInterstitialAdLoadCallback, which closes the shared dialog, shows the
 * ad over activity and reports through callback.
 */
package com.telvinia.wedding.dress.women.photo.editor.ads

import android.app.Activity
import base.BaseActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.telvinia.wedding.dress.women.photo.editor.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShowInterstitialAdFailOverLambda(
    activity: BaseActivity<*>,
    private val context: BaseActivity<*>,
    private val callback: (Boolean) -> Unit
) : (Boolean) -> Unit {
    /**
     * Holds the first constructor argument, assigned in init, typed as plain Activity because only
     * ad.show needs it. context, the second argument, supplies the string and the load call.
     */
    private val activity: Activity

    init {
        this.activity = activity
    }

    /**
     * The argument is unused. Each call launches a main-thread coroutine and starts a new load.
     * Exceptions from building the request or from load are caught and dropped without invoking
     * callback.
     */
    override fun invoke(p1: Boolean) {
        CoroutineScope(Dispatchers.Main)
            .launch {
                kotlin.runCatching {
                    val adRequest: AdRequest = AdRequest.Builder().build()
                    val adUnitId = context.getString(R.string.interstitial_ads_id_failOver)
                    InterstitialAd.load(
                        context, adUnitId, adRequest,
                        FailOverInterstitialAdLoadCallback(
                            callback,
                            activity
                        )
                    )
                }
            }
    }
}
