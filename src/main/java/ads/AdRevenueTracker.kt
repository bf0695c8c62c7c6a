package ads

import android.content.Context
import android.os.Bundle
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Forwards each paid AppLovin MAX impression to Firebase Analytics as an ad_impression event.
 */
class AdRevenueTracker(
    val context: Context
) : MaxAdRevenueListener {

    /**
     * This method is invoked whenever ad revenue is received.
     *
     * @param ad The object representing the Ad for which ad revenue was paid.
     */
    override fun onAdRevenuePaid(ad: MaxAd) {
        val adRevenue = ad.revenue
        val analytics = FirebaseAnalytics.getInstance(context)

        val impressionParameters = Bundle()
        impressionParameters.putString("ad_platform", "appLovin")
        impressionParameters.putString("ad_source", ad.networkName)
        impressionParameters.putString("ad_format", ad.format.label)
        impressionParameters.putString("ad_unit_name", ad.adUnitId)
        // The currency is reported as USD for every value, whatever unit ad.revenue is in.
        impressionParameters.putDouble("value", adRevenue)
        impressionParameters.putString("currency", "USD")

        analytics.logEvent("ad_impression", impressionParameters)
    }
}
