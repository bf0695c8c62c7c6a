/*
 * Starts an interstitial load from the ad unit string quickInterstitial and leaves
 * QuickInterstitialLoadCallback to keep the result.
 */
package com.telvinia.wedding.dress.women.photo.editor.ads

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.telvinia.wedding.dress.women.photo.editor.R

/**
 * Returns once the request is issued, and the ad arrives later through the callback. Exceptions
 * while building the request or starting the load are caught by runCatching.
 */
suspend fun quickInterstitialLoad(context: Context) {
    kotlin.runCatching {
        val adRequest: AdRequest = AdRequest.Builder().build()
        val adUnitId = context.getString(R.string.quickInterstitial)
        Log.d(
            "AdsInformation",
            "admob showQuickInterstitial call to load"
        )
        InterstitialAd.load(
            context,
            adUnitId,
            adRequest,
            QuickInterstitialLoadCallback()
        )
    }
}
