/*
 * Keeps the loaded app-open ad in one shared, process-wide nullable slot.
 */
package ads

import com.google.android.gms.ads.appopen.AppOpenAd

object AppOpenAdHolder {
    var appOpenAd: AppOpenAd? = null
}
