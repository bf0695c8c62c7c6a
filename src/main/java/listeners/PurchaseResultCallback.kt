/*
 * Serves two screens with one callback object. As a billing listener it checks each new purchase's
 * signature and acknowledges the ones that pass. As an activity-result callback it closes the
 * gallery screen when the launched screen returns OK. Each path casts the stored activity to the
 * screen it belongs to, so it must only be registered there.
 */
package listeners

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import base.BaseActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.telvinia.wedding.dress.women.photo.editor.R
import com.telvinia.wedding.dress.women.photo.editor.activities.GalleryActivity
import com.telvinia.wedding.dress.women.photo.editor.activities.InAppActivity
import helpers.AppUtils
import java.io.IOException

 class PurchaseResultCallback (private val target: BaseActivity<*>) : ActivityResultCallback<ActivityResult>, PurchasesUpdatedListener {

     override fun onPurchasesUpdated(response: BillingResult, purchases: MutableList<Purchase>?) {
          val activity = (target as InAppActivity)
          val requestId = InAppActivity.initialCode

          // A non-OK billing response or a null list ends here with nothing acknowledged.
          if ((response.responseCode != BillingClient.BillingResponseCode.OK) || (purchases == null)) return

          for (p in purchases) {
               val signedData = p.originalJson
               val signature = p.signature
               var validResult = false
               try {

                    // The licensing key is read from resources and checked against each purchase's
                    // JSON and signature.
                    val licensingKey = activity.getString(R.string.licensing_key)

                    validResult =
                         AppUtils.verifyPurchase(
                              licensingKey, signedData, signature
                         )
               } catch (e: IOException) {
                    // an unreadable key leaves the purchase unverified
               }
               // A failed check returns from the whole method, so purchases later in the list are
               // not acknowledged either.
               if (!validResult) {
                    return
               }
               activity.acknowledgePurchase(p)
          }
     }

     override fun onActivityResult(activityResult: ActivityResult)
     {
          val activity = (target as GalleryActivity)

          if (activityResult.resultCode == Activity.RESULT_OK) {
               // Any exception from finishing is swallowed; other result codes leave the gallery
               // open.
               runCatching {
                    activity.finish()
               }
          }
     }
}
