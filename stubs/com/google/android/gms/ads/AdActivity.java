// Stand-in for Google Mobile Ads' AdActivity: no ad service here, so no ad ever opens this
// screen; it is an empty Activity that the app can name and test against (currentActivity is AdActivity).
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
