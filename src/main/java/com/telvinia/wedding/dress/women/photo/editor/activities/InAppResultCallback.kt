/*
 * Implements two callbacks on one object: a bitmap result callback that saves a rendered image,
 * and a product-details listener that starts a purchase. The billing path needs item to be a
 * String product id and activity to be an InAppActivity. It finds the detail whose productId
 * matches, builds and validates purchase parameters, and checks the client's readiness and feature
 * flags. It then fills a Bundle for a buy-intent request and waits up to 5000 ms for the reply. It
 * either starts ProxyBillingActivity with the returned PendingIntent, or logs and reports a
 * BillingResult through the client.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import base.BaseActivity
import billing.BillingEvents
import billing.BuyIntentCallable
import billing.BuyIntentFallbackCallable
import billing.PurchaseParams
import listeners.ErrorToastRunnable
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.b
import com.google.android.gms.internal.play_billing.zzaf
import com.google.android.gms.internal.play_billing.zzak
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzx
import logging.ErrorLogger
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.wysaid.view.ImageGLSurfaceView

/**
 * Each callback casts item and activity to the types it needs, so an instance built for one use
 * throws ClassCastException if the other callback is invoked on it.
 */
class InAppResultCallback(val item: Any, val activity: BaseActivity<*>) :
    ImageGLSurfaceView.QueryResultBitmapCallback, ProductDetailsResponseListener {
    /**
     * Requires activity to be a FilterAndAdjustmentActivity, or the cast throws
     * ClassCastException. A non-null bitmap is saved in the background. A null bitmap posts
     * ErrorToastRunnable mode 0 to the UI thread instead.
     */
    override fun get(bitmap: Bitmap?) {
        val savingImageActivity = activity as FilterAndAdjustmentActivity
        if (bitmap != null) {
            ErrorLogger.lastBitmap = bitmap
            // The save runs in a new scope on Dispatchers.IO rather than on the UI thread that
            // receives the bitmap.
            CoroutineScope(Dispatchers.IO).launch {
                savingImageActivity.saveImage(bitmap)
            }
        } else {
            // runCatching swallows any exception raised while posting the error runnable.
            runCatching {
                savingImageActivity.runOnUiThread(ErrorToastRunnable(savingImageActivity, 0))
            }
        }
    }

    // Builds the purchase parameters for the matching product and launches the billing flow.
    override fun onProductDetailsResponse(billingResult: BillingResult, detailsList: MutableList<ProductDetails>) {
        // Both casts run before the response code is checked, so a wrong item or activity type
        // throws even when the query failed.
        val skuToPurchase = item as String
        val inAppActivity = activity as InAppActivity
        // A nonzero response code ends the callback with nothing logged or reported. Otherwise
        // each returned detail whose productId equals skuToPurchase goes through the rest of the
        // loop body.
        if (billingResult.responseCode == 0) {
            val iterator = detailsList.iterator()
            while (iterator.hasNext()) {
                val detail = iterator.next()
                if (detail.productId == skuToPurchase) {
                    // Only the first subscription offer's token is used. A product with no
                    // subscription offers yields null params, which leaves the list empty and
                    // makes the check below throw.
                    val offerToken = detail.subscriptionOfferDetails?.get(0)?.offerToken
                    val productDetailsParams = if (offerToken != null) {
                        val builder = PurchaseParams.ProductParams.Builder()
                        builder.product = detail
                        if (detail.oneTimePurchaseOfferDetails != null) {
                            builder.offerToken = detail.oneTimePurchaseOfferDetails.offerToken
                        }
                        builder.offerToken = offerToken
                        zzx.zzc(builder.product, "ProductDetails is required for constructing ProductDetailsParams.")
                        zzx.zzc(builder.offerToken, "offerToken is required for constructing ProductDetailsParams.")
                        PurchaseParams.ProductParams(builder)
                    } else {
                        null
                    }
                    // listOfNotNull gives a list of zero or one element here. The same-type loop
                    // therefore checks no pair, and the same-package loop compares the single
                    // product with itself and passes.
                    val productDetailsParamsList = ArrayList<PurchaseParams.ProductParams?>(listOfNotNull(productDetailsParams))
                    val hasProducts = !productDetailsParamsList.isEmpty()
                    // The exception is not caught in this method, so a matching product without an
                    // offer token ends the callback by throwing.
                    if (!hasProducts) {
                        throw IllegalArgumentException("Details of the products must be provided.")
                    }
                    // firstParams is the reference for the type and package checks. It is non-null
                    // when those checks use it, because the loop throws on a null entry at index 0
                    // before any later index is compared.
                    val firstParams = productDetailsParamsList[0]
                    for (i in productDetailsParamsList.indices) {
                        val productDetailsParams2 = productDetailsParamsList[i]
                            ?: throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                        if (i != 0) {
                            val productDetails2 = productDetailsParams2.product
                            // Every product after the first must have the first product's
                            // productType, except that a "play_pass_subs" product may be mixed in.
                            if (productDetails2.productType != firstParams!!.product.productType && productDetails2.productType != "play_pass_subs") {
                                throw IllegalArgumentException("All products should have same ProductType.")
                            }
                        }
                    }
                    val packageName = firstParams!!.product.json.optString("packageName")
                    for (productDetailsParams2 in productDetailsParamsList) {
                        // Package names must match unless either the first product or the compared
                        // one is "play_pass_subs".
                        if (firstParams.product.productType != "play_pass_subs" && productDetailsParams2!!.product.productType != "play_pass_subs" && packageName != productDetailsParams2.product.json.optString("packageName")) {
                            throw IllegalArgumentException("All products must have the same package name.")
                        }
                    }
                    val billingFlowParams = PurchaseParams()
                    // hasPackageName is true only when the first product's JSON has a non-empty
                    // packageName. It feeds the hasExtraParams test below, so such a product needs
                    // a client with extraParamsSupported.
                    billingFlowParams.hasPackageName = hasProducts && !productDetailsParamsList[0]!!.product.json.optString("packageName").isEmpty()
                    // Account, profile, update and personalisation fields are all left null, zero
                    // or false. As a result, hasPackageName is the only value that can make
                    // hasExtraParams true below.
                    billingFlowParams.accountId = null
                    billingFlowParams.obfuscatedProfileId = null
                    val hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
                    val hasExternalTransactionId = !TextUtils.isEmpty(null)
                    if (hasOldPurchase && hasExternalTransactionId) {
                        throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                    }
                    val oldParams = PurchaseParams.UpdateParams()
                    oldParams.oldPurchaseToken = null
                    oldParams.prorationMode = 0
                    oldParams.replacementMode = 0
                    oldParams.originalExternalTransactionId = null
                    billingFlowParams.updateParams = oldParams
                    // skuDetailsList is empty, so the SkuDetails copy made below is empty too. The
                    // multi-item check and the SkuDetails half of the bundle building therefore
                    // never apply, and the ProductDetails half fills the bundle.
                    billingFlowParams.skuDetailsList = ArrayList<SkuDetails>()
                    billingFlowParams.offerPersonalized = false
                    billingFlowParams.productParamsList = zzaf.zzj(productDetailsParamsList)
                    // A null billingClient ends the callback with nothing logged or reported.
                    val billingClient = inAppActivity.billingClient
                    if (billingClient != null) {
                        // If no purchases-updated listener is registered on the broadcast manager,
                        // only an event with b.q is logged and no result is reported.
                        if (billingClient.broadcastManager != null && billingClient.broadcastManager.receiver.purchasesUpdatedListener != null) {
                            // When the client is not ready, b.j is logged and reported and no
                            // buy-intent request is made.
                            if (!billingClient.isReady()) {
                                val result = b.j
                                // Each failure path that reports a result first logs a
                                // BillingEvents entry through billingLogger, and each of these
                                // paths uses its own first argument.
                                billingClient.billingLogger.log(BillingEvents.create(2, 2, result))
                                billingClient.reportResult(result)
                            } else {
                                val arrayList = ArrayList<SkuDetails>()
                                arrayList.addAll(billingFlowParams.skuDetailsList)
                                val arrayList2 = billingFlowParams.productParamsList
                                val skuDetails = zzak.zza(arrayList, null) as SkuDetails?
                                val productDetailsParams3 = zzak.zza(arrayList2, null) as PurchaseParams.ProductParams
                                if (skuDetails != null) {
                                    throw NullPointerException()
                                }
                                // productId and productType, which go into both buy-intent
                                // callables, come from productDetailsParams3.
                                val product = productDetailsParams3.product
                                val productId = product.productId
                                val productType = product.productType
                                // A "subs" product is refused with b.l when the client reports no
                                // subscription support.
                                if (productType == "subs" && !billingClient.subscriptionsSupported) {
                                    zzb.zzk("BillingClient", "Current client doesn't support subscriptions.")
                                    val result = b.l
                                    billingClient.billingLogger.log(BillingEvents.create(9, 2, result))
                                    billingClient.reportResult(result)
                                } else {
                                    val subscriptionUpdateParams = billingFlowParams.updateParams
                                    // With the values set above, hasExtraParams equals
                                    // hasPackageName. For example, a product JSON with a non-empty
                                    // packageName makes it true, and on a client without
                                    // extraParamsSupported the flow stops with b.f.
                                    val hasExtraParams = !(billingFlowParams.accountId == null && billingFlowParams.obfuscatedProfileId == null && subscriptionUpdateParams.originalExternalTransactionId == null && subscriptionUpdateParams.prorationMode == 0 && subscriptionUpdateParams.replacementMode == 0 && !billingFlowParams.hasPackageName && !billingFlowParams.offerPersonalized)
                                    if (hasExtraParams && !billingClient.extraParamsSupported) {
                                        zzb.zzk("BillingClient", "Current client doesn't support extra params for buy intent.")
                                        val result = b.f
                                        billingClient.billingLogger.log(BillingEvents.create(18, 2, result))
                                        billingClient.reportResult(result)
                                    } else if (arrayList.size > 1 && !billingClient.multiItemSupported) {
                                        zzb.zzk("BillingClient", "Current client doesn't support multi-item purchases.")
                                        val result = b.m
                                        billingClient.billingLogger.log(BillingEvents.create(19, 2, result))
                                        billingClient.reportResult(result)
                                    } else if (!arrayList2.isEmpty() && !billingClient.productDetailsSupported) {
                                        zzb.zzk("BillingClient", "Current client doesn't support purchases with ProductDetails.")
                                        val result = b.o
                                        billingClient.billingLogger.log(BillingEvents.create(20, 2, result))
                                        billingClient.reportResult(result)
                                    } else {
                                        val future: Future<*>?
                                        // Reason code logged when the buy intent request fails without a bundle.
                                        val failureReason: Int
                                        // With extraParamsSupported, a full Bundle request goes
                                        // through BuyIntentCallable. Otherwise
                                        // BuyIntentFallbackCallable gets only productId and
                                        // productType. A missing reply bundle is then logged with
                                        // 78 or 80 respectively.
                                        if (billingClient.extraParamsSupported) {
                                            val isPendingPurchasesEnabled = billingClient.pendingPurchasesEnabled
                                            val isAlternativeBillingEnabled = billingClient.alternativeBillingEnabled
                                            val playBillingLibraryVersion = billingClient.libraryVersion
                                            val bundle = Bundle()
                                            bundle.putString("playBillingLibraryVersion", playBillingLibraryVersion)
                                            val updateParams = billingFlowParams.updateParams
                                            // A nonzero replacementMode takes precedence over
                                            // prorationMode under the same "prorationMode" key.
                                            // Both are 0 here, so the key is not written.
                                            val mode = updateParams.replacementMode
                                            if (mode != 0) {
                                                bundle.putInt("prorationMode", mode)
                                            } else {
                                                val prorationMode = updateParams.prorationMode
                                                if (prorationMode != 0) {
                                                    bundle.putInt("prorationMode", prorationMode)
                                                }
                                            }
                                            // Each optional key is written only when its value is
                                            // non-empty or true. With the values set above, none
                                            // of the account, profile, personalisation or
                                            // old-purchase keys is added.
                                            if (!TextUtils.isEmpty(billingFlowParams.accountId)) {
                                                bundle.putString("accountId", billingFlowParams.accountId)
                                            }
                                            if (!TextUtils.isEmpty(billingFlowParams.obfuscatedProfileId)) {
                                                bundle.putString("obfuscatedProfileId", billingFlowParams.obfuscatedProfileId)
                                            }
                                            if (billingFlowParams.offerPersonalized) {
                                                bundle.putBoolean("isOfferPersonalizedByDeveloper", true)
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putStringArrayList("skusToReplace", ArrayList(listOf<String?>(null)))
                                            }
                                            if (!TextUtils.isEmpty(billingFlowParams.updateParams.oldPurchaseToken)) {
                                                bundle.putString("oldSkuPurchaseToken", billingFlowParams.updateParams.oldPurchaseToken)
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putString("oldSkuPurchaseId", null)
                                            }
                                            if (!TextUtils.isEmpty(billingFlowParams.updateParams.originalExternalTransactionId)) {
                                                bundle.putString("originalExternalTransactionId", billingFlowParams.updateParams.originalExternalTransactionId)
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putString("paymentsPurchaseParams", null)
                                            }
                                            // The pending-purchases and alternative-billing flags
                                            // come from the client's own state, not from
                                            // billingFlowParams.
                                            if (isPendingPurchasesEnabled) {
                                                bundle.putBoolean("enablePendingPurchases", true)
                                            }
                                            if (isAlternativeBillingEnabled) {
                                                bundle.putBoolean("enableAlternativeBilling", true)
                                            }
                                            // arrayList was filled from the empty skuDetailsList,
                                            // so it is empty here and the else branch builds the
                                            // bundle.
                                            if (!arrayList.isEmpty()) {
                                                val arrayList3 = ArrayList<String>()
                                                val iterator1 = arrayList.iterator()
                                                if (iterator1.hasNext()) {
                                                    iterator1.next()
                                                    throw NullPointerException()
                                                }
                                                if (!arrayList3.isEmpty()) {
                                                    bundle.putStringArrayList("skuDetailsTokens", arrayList3)
                                                }
                                                if (arrayList.size > 1) {
                                                    val arrayList4 = ArrayList<String>(arrayList.size - 1)
                                                    val arrayList5 = ArrayList<String>(arrayList.size - 1)
                                                    if (1 < arrayList.size) {
                                                        arrayList[1]
                                                        throw NullPointerException()
                                                    }
                                                    bundle.putStringArrayList("additionalSkus", arrayList4)
                                                    bundle.putStringArrayList("additionalSkuTypes", arrayList5)
                                                }
                                            } else {
                                                val arrayList6 = ArrayList<String>(arrayList2.size - 1)
                                                val arrayList7 = ArrayList<String>(arrayList2.size - 1)
                                                val arrayList8 = ArrayList<String>()
                                                val arrayList9 = ArrayList<String>()
                                                val arrayList10 = ArrayList<String>()
                                                // For each product, the offer token is always added,
                                                // while detailsToken and serializedDocId are added
                                                // only when non-empty. Products after the first also
                                                // go into additionalSkus and additionalSkuTypes. For
                                                // example, a single product gives a one-entry
                                                // SKU_OFFER_ID_TOKEN_LIST and no additionalSkus key.
                                                for (i2 in 0 until arrayList2.size) {
                                                    val productDetailsParams4 = arrayList2[i2] as PurchaseParams.ProductParams
                                                    val productDetails2 = productDetailsParams4.product
                                                    if (!productDetails2.detailsToken.isEmpty()) {
                                                        arrayList8.add(productDetails2.detailsToken)
                                                    }
                                                    arrayList10.add(productDetailsParams4.offerToken)
                                                    if (!TextUtils.isEmpty(productDetails2.serializedDocId)) {
                                                        arrayList9.add(productDetails2.serializedDocId)
                                                    }
                                                    if (i2 > 0) {
                                                        arrayList6.add((arrayList2[i2] as PurchaseParams.ProductParams).product.productId)
                                                        arrayList7.add((arrayList2[i2] as PurchaseParams.ProductParams).product.productType)
                                                    }
                                                }
                                                // This branch always writes SKU_OFFER_ID_TOKEN_LIST,
                                                // so the offerIdTokenSupported check below applies
                                                // to every ProductDetails purchase.
                                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", arrayList10)
                                                if (!arrayList8.isEmpty()) {
                                                    bundle.putStringArrayList("skuDetailsTokens", arrayList8)
                                                }
                                                if (!arrayList9.isEmpty()) {
                                                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", arrayList9)
                                                }
                                                if (!arrayList6.isEmpty()) {
                                                    bundle.putStringArrayList("additionalSkus", arrayList6)
                                                    bundle.putStringArrayList("additionalSkuTypes", arrayList7)
                                                }
                                            }
                                            // On a client without offerIdTokenSupported, b.n is
                                            // reported and continue moves on to the next detail in
                                            // detailsList instead of sending the request.
                                            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.offerIdTokenSupported) {
                                                val result = b.n
                                                billingClient.billingLogger.log(BillingEvents.create(21, 2, result))
                                                billingClient.reportResult(result)
                                                continue
                                            }
                                            if (skuDetails != null) {
                                                throw NullPointerException()
                                            }
                                            val skuPackageName: Boolean
                                            // skuPackageName records whether the product JSON
                                            // carried a non-empty package name. It is used in
                                            // choosing requestVersion below.
                                            if (!TextUtils.isEmpty(productDetailsParams3.product.json.optString("packageName"))) {
                                                bundle.putString("skuPackageName", productDetailsParams3.product.json.optString("packageName"))
                                                skuPackageName = true
                                            } else {
                                                skuPackageName = false
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putString("accountName", null)
                                            }
                                            // The activity's launch intent may carry a
                                            // PROXY_PACKAGE extra. Its value and that package's
                                            // versionName are forwarded, or "package not found"
                                            // when the package manager cannot find it.
                                            val intent: Intent? = inAppActivity.intent
                                            if (intent == null) {
                                                zzb.zzk("BillingClient", "Activity's intent is null.")
                                            } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                                val proxyPackage = intent.getStringExtra("PROXY_PACKAGE")
                                                bundle.putString("proxyPackage", proxyPackage)
                                                try {
                                                    bundle.putString("proxyPackageVersion", billingClient.context.packageManager.getPackageInfo(proxyPackage!!, 0).versionName)
                                                } catch (e: PackageManager.NameNotFoundException) {
                                                    bundle.putString("proxyPackageVersion", "package not found")
                                                }
                                            }
                                            // requestVersion takes the first matching case: 17
                                            // with productDetailsSupported and a non-empty product
                                            // list, 15 with personalizedOffersSupported and a
                                            // package name, 9 with pending purchases enabled, else
                                            // 6. For example, productDetailsSupported false,
                                            // personalizedOffersSupported true and a JSON package
                                            // name give 15.
                                            val requestVersion = if (billingClient.productDetailsSupported && !arrayList2.isEmpty()) 17 else if (billingClient.personalizedOffersSupported && skuPackageName) 15 else if (billingClient.pendingPurchasesEnabled) 9 else 6
                                            // executeAsync returns the pending request or null,
                                            // and a null future is reported as b.j below.
                                            future = billingClient.executeAsync(BuyIntentCallable(billingClient, requestVersion, productId, productType, billingFlowParams, bundle), 5000L, null, billingClient.handler)
                                            failureReason = 78
                                        } else {
                                            future = billingClient.executeAsync(BuyIntentFallbackCallable(billingClient, productId, productType), 5000L, null, billingClient.handler)
                                            failureReason = 80
                                        }
                                        try {
                                            if (future == null) {
                                                val result = b.j
                                                billingClient.billingLogger.log(BillingEvents.create(25, 2, result))
                                                billingClient.reportResult(result)
                                            } else {
                                                // get blocks this callback's thread for up to 5000
                                                // ms. A TimeoutException or CancellationException
                                                // reports b.k, and any other exception reports b.j.
                                                val buyIntentBundle = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                                                val responseCodeFromBundle = zzb.zzb(buyIntentBundle, "BillingClient")
                                                val debugMessageFromBundle = zzb.zzg(buyIntentBundle, "BillingClient")
                                                if (responseCodeFromBundle != 0) {
                                                    zzb.zzk("BillingClient", "Unable to buy item, Error response code: $responseCodeFromBundle")
                                                    val response = b.a(responseCodeFromBundle, debugMessageFromBundle)
                                                    billingClient.billingLogger.log(BillingEvents.create(if (buyIntentBundle != null) 23 else failureReason, 2, response))
                                                    billingClient.reportResult(response)
                                                } else {
                                                    val proxyIntent = Intent(inAppActivity, ProxyBillingActivity::class.java)
                                                    // ProxyBillingActivity receives the PendingIntent
                                                    // under BUY_INTENT. If the bundle were null here,
                                                    // the !! would throw and the general Exception
                                                    // handler would report b.j.
                                                    proxyIntent.putExtra("BUY_INTENT", buyIntentBundle!!.getParcelable<PendingIntent>("BUY_INTENT"))
                                                    inAppActivity.startActivity(proxyIntent)
                                                }
                                            }
                                        } catch (e: TimeoutException) {
                                            zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
                                            val result = b.k
                                            billingClient.billingLogger.log(BillingEvents.create(4, 2, result))
                                            billingClient.reportResult(result)
                                        } catch (e: CancellationException) {
                                            // Cancellation is logged and reported exactly like a
                                            // timeout, with b.k and the same event code.
                                            zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
                                            val result = b.k
                                            billingClient.billingLogger.log(BillingEvents.create(4, 2, result))
                                            billingClient.reportResult(result)
                                        } catch (e: Exception) {
                                            zzb.zzl("BillingClient", "Exception while launching billing flow. Try to reconnect", e)
                                            val result = b.j
                                            billingClient.billingLogger.log(BillingEvents.create(5, 2, result))
                                            billingClient.reportResult(result)
                                        }
                                    }
                                }
                            }
                        } else {
                            billingClient.billingLogger.log(BillingEvents.create(12, 2, b.q))
                        }
                    }
                }
            }
        }
    }
}
