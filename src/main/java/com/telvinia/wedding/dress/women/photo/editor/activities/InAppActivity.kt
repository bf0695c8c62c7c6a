/*
 * Shows the subscription purchase screen and runs its flow through the Google Play Billing client.
 * onCreate builds and connects the client, loads the header image and wires the buttons. The month
 * and year rows set `productId`, and Subscribe queries product details for that id. onResume and
 * the manage button query owned subscriptions, and onDestroy ends the connection.
 */
package com.telvinia.wedding.dress.women.photo.editor.activities

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import billing.BillingConnectionListener
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.telvinia.wedding.dress.women.databinding.ActivityInappBinding
import kotlinx.coroutines.launch
import listeners.BillingPurchaseListener
import listeners.PlanSelectClickListener
import listeners.PurchaseResultCallback
import java.util.Timer
import java.util.TimerTask

class InAppActivity : BaseActivity<ActivityInappBinding>(ActivityInappBinding::inflate) {
    /**
     * Created in onCreate and set to null in onDestroy, so every `?.` call made after destruction
     * does nothing.
     */
    var billingClient: BillingClient? = null
    /**
     * The default matches the month option. Only the two checkbox listeners change it, and
     * Subscribe reads it at tap time.
     */
    var productId: String = "remove_one_month"

    fun acknowledgePurchase(purchase: Purchase) {
        // The token taken from the purchase is all the acknowledge request carries.
        val ackParams =
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                .build()
        // The billing result goes to `saveSubscriptionPlan` on a new `BillingPurchaseListener`
        // bound to this activity.
        billingClient?.acknowledgePurchase(ackParams, BillingPurchaseListener(this)::saveSubscriptionPlan)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Glide.with(this)
            .load(Uri.parse("file:///android_asset/images/subscription_image.webp"))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.topImage)

        // `PurchaseResultCallback` receives purchase updates. The client must be built here,
        // before `startConnection` and before any query below.
        billingClient =
            BillingClient.newBuilder(this).setListener(PurchaseResultCallback(this))
                .enablePendingPurchases().build()

        billingClient?.startConnection(BillingConnectionListener())
        binding.closeBtn.setOnClickListener(listeners.InAppClickListener(this, 0))
        binding.privacyPolicy.setOnClickListener(PlanSelectClickListener(this, 0))
        binding.manageSubscription.setOnClickListener {
            billingClient?.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build(),
                BillingPurchaseListener(this)
            )
        }
        binding.termsConditions.setOnClickListener(listeners.InAppClickListener(this, 1))
        // Tapping a row only checks its box. The checkbox listener then unchecks the other box and
        // sets `productId`.
        binding.buyForMonth.setOnClickListener {
            binding.checkboxMonth.isChecked = true
        }
        binding.buyForYear.setOnClickListener {
            binding.checkboxYear.isChecked = true
        }
        // The two boxes act as one choice. Tapping year checks it, which unchecks month and sets
        // `productId` to "remove_one_year". The month listener then sees `isChecked` false and
        // does nothing.
        binding.checkboxMonth.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.checkboxYear.isChecked = false
                productId = "remove_one_month"
            }
        }
        binding.checkboxYear.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.checkboxMonth.isChecked = false
                productId = "remove_one_year"
            }
        }
        binding.subscribeBtn.setOnClickListener {
            // The coroutine runs on `lifecycleScope`, so it is cancelled when the activity is
            // destroyed.
            if (!this@InAppActivity.isFinishing) lifecycleScope.launch {
                val productList = listOf(
                    QueryProductDetailsParams.Product.newBuilder().setProductId(productId)
                        .setProductType(BillingClient.ProductType.SUBS).build()
                )
                val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                    .setProductList(productList)
                    .build()
                billingClient?.queryProductDetailsAsync(
                    queryProductDetailsParams,
                    InAppResultCallback(productId, this@InAppActivity)
                )
                // Re-enable the subscribe button after a short delay
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        // `TimerTask` runs on the Timer's background thread, so the view change is
                        // posted to the UI thread.
                        runOnUiThread {
                            binding.subscribeBtn.isEnabled = true

                        }
                    }
                }, 1000L)
            }
        }

        // `runCatching` swallows any analytics exception, so logging cannot stop the screen from
        // opening.
        runCatching {
            Firebase.analytics.logEvent("PremiumActivity") {
                param(FirebaseAnalytics.Param.SCREEN_NAME, "")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        billingClient?.endConnection()
        billingClient = null
        // This also removes the activity's task from recents, not just the activity.
        finishAndRemoveTask()
    }

    override fun onResume() {
        super.onResume()
        // Owned subscriptions are queried again each time the screen returns to the foreground.
        billingClient?.let {
            it.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build(),
                BillingPurchaseListener(this)
            )
        }
    }

    companion object {
        const val initialCode = 0
    }
}
