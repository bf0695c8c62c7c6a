/*
 * Receives the callback when the mobile ads SDK finishes initializing, and ignores the reported
 * status.
 */
package listeners

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdsInitListener : OnInitializationCompleteListener {

    override fun onInitializationComplete(status: InitializationStatus) {
    }
}
