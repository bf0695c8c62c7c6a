// Stand-in for AppLovin MAX's MaxDebuggerWaterfallKeywordsActivity: a screen of the MAX mediation
// debugger. The app only names the type (a cast in a lifecycle callback); it is an empty Activity.
package com.applovin.mediation;

import android.app.Activity;

public class MaxDebuggerWaterfallKeywordsActivity extends Activity {
}
