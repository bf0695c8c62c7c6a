// Stand-in for Play Core's AssetPackExtractionService: the service the store binds to for extraction.
// Why: Play Core is not served (see ../appupdate). Only what a Service needs; nothing binds to it here.
package com.google.android.play.core.assetpacks;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AssetPackExtractionService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
