/*
 * Turns a purchases query result into the stored subscription flag: the boolean
 * SUBSCRIPTION_PLAN_VALUE in the same-named private preferences of the application context.
 * Decisions rest on the BillingResult given at construction, not the one passed into
 * onQueryPurchases. Kind 0 expects a DashboardActivity and, on an active subscription, also posts
 * PermissionDialogRunnable(activity, 1) to the UI thread. Any other kind expects a SplashActivity
 * and only writes the flag. When the constructor's result is not OK, nothing is written, so the
 * earlier stored value stays.
 */
package listeners

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import base.BaseActivity
import billing.PurchasesQueryCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.telvinia.wedding.dress.women.photo.editor.activities.DashboardActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.SplashActivity

/**
 * target must be the activity type that kind picks, or the cast in onQueryPurchases throws
 * ClassCastException.
 */
class PurchaseResponseListener(private val billingResult : BillingResult,
                               private val target : BaseActivity<*>, private val kind : Int) : PurchasesQueryCallback  {

    override fun onQueryPurchases(
        unusedBillingResult: BillingResult,
        purchases: MutableList<Purchase>
    ) {
        // The two arms match except for the activity type and the Dashboard-only runnable.
        when(kind) {
            0 -> {
                val activity : DashboardActivity = target as DashboardActivity
                if(billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Only the first purchase is examined, and an empty list counts as no
                    // subscription. Example: OK with one purchase whose acknowledged value reads
                    // true stores true, while OK with no purchases stores false.
                    if (purchases.size > 0) {
                        when (billingResult.responseCode) {
                            BillingClient.BillingResponseCode.OK -> {
                                // "acknowledged" is read from purchases[0].c with a default of
                                // true, so a missing entry counts as acknowledged and therefore
                                // subscribed.
                                if (purchases[0].c.optBoolean(
                                        "acknowledged",
                                        true
                                    )
                                ) {
                                    val editor:SharedPreferences.Editor =
                                        activity.applicationContext.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", MODE_PRIVATE).edit()
                                    editor.putBoolean("SUBSCRIPTION_PLAN_VALUE", true)
                                    // apply updates the in-memory preferences at once and writes
                                    // to disk in the background, so a read from the posted
                                    // runnable already sees true.
                                    editor.apply()
                                    // runOnUiThread runs the runnable immediately when already on
                                    // the main thread and otherwise queues it there.
                                    activity.runOnUiThread(listeners.PermissionDialogRunnable(activity, 1))
                                } else {
                                    val editor:SharedPreferences.Editor =
                                        activity.applicationContext.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", MODE_PRIVATE).edit()
                                    // An unacknowledged first purchase clears the flag, so the
                                    // user is treated as not subscribed until the purchase reads
                                    // as acknowledged.
                                    editor.putBoolean("SUBSCRIPTION_PLAN_VALUE", false)
                                    editor.apply()
                                }


                            }
                            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                                val editor:SharedPreferences.Editor =
                                    activity.applicationContext.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", MODE_PRIVATE).edit()
                                editor.putBoolean("SUBSCRIPTION_PLAN_VALUE", true)
                                editor.apply()
                                activity.runOnUiThread(listeners.PermissionDialogRunnable(activity, 1))
                            }
                            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                                val editor:SharedPreferences.Editor =
                                    activity.applicationContext.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", MODE_PRIVATE).edit()
                                editor.putBoolean("SUBSCRIPTION_PLAN_VALUE", false)
                                editor.apply()
                            }
                            BillingClient.BillingResponseCode.USER_CANCELED -> {
                                val editor:SharedPreferences.Editor =
                                    activity.applicationContext.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", MODE_PRIVATE).edit()
                                editor.putBoolean("SUBSCRIPTION_PLAN_VALUE", false)
                                editor.apply()
                            }
                            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                                val editor:SharedPreferences.Editor =
                                    activity.applicationContext.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", MODE_PRIVATE).edit()
                                editor.putBoolean("SUBSCRIPTION_PLAN_VALUE", false)
                                editor.apply()
                            }
                        }
                    } else {
                        // An empty purchase list clears the flag, turning off a subscription
                        // stored by an earlier run.
                        val editor:SharedPreferences.Editor =
                            activity.applicationContext.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", MODE_PRIVATE).edit()
                        editor.putBoolean("SUBSCRIPTION_PLAN_VALUE", false)
                        editor.apply()
                    }
                }
            }
            else -> {
                // Splash path: the same flag rules apply, but no dialog is posted.
                val context : SplashActivity = target as SplashActivity
                if(billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    if (purchases.size > 0) {
                        when (billingResult.responseCode) {
                            BillingClient.BillingResponseCode.OK -> {
                                // Same default-true check as above: a purchase with no
                                // acknowledged entry sets the flag.
                                if (purchases[0].c.optBoolean(
                                        "acknowledged",
                                        true
                                    )
                                ) {
                                    val editor:SharedPreferences.Editor =
                                        context.applicationContext.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", MODE_PRIVATE).edit()
                                    editor.putBoolean("SUBSCRIPTION_PLAN_VALUE", true)
                                    editor.apply()
                                } else {
                                    val editor:SharedPreferences.Editor =
                                        context.applicationContext.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", MODE_PRIVATE).edit()
                                    editor.putBoolean("SUBSCRIPTION_PLAN_VALUE", false)
                                    editor.apply()
                                }
                            }
                            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                                val editor:SharedPreferences.Editor =
                                    context.applicationContext.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", MODE_PRIVATE).edit()
                                editor.putBoolean("SUBSCRIPTION_PLAN_VALUE", true)
                                editor.apply()
                            }
                            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                                val editor:SharedPreferences.Editor =
                                    context.applicationContext.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", MODE_PRIVATE).edit()
                                editor.putBoolean("SUBSCRIPTION_PLAN_VALUE", false)
                                editor.apply()
                            }
                            BillingClient.BillingResponseCode.USER_CANCELED -> {
                                val editor:SharedPreferences.Editor =
                                    context.applicationContext.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", MODE_PRIVATE).edit()
                                editor.putBoolean("SUBSCRIPTION_PLAN_VALUE", false)
                                editor.apply()
                            }
                            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                                val editor:SharedPreferences.Editor =
                                    context.applicationContext.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", MODE_PRIVATE).edit()
                                editor.putBoolean("SUBSCRIPTION_PLAN_VALUE", false)
                                editor.apply()
                            }
                        }
                    } else {
                        // An empty list clears the flag here too.
                        val editor:SharedPreferences.Editor =
                            context.applicationContext.getSharedPreferences("SUBSCRIPTION_PLAN_VALUE", MODE_PRIVATE).edit()
                        editor.putBoolean("SUBSCRIPTION_PLAN_VALUE", false)
                        editor.apply()
                    }
                }
            }
        }
    }
}
