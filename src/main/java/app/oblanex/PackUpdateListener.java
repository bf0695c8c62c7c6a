/*
 * Carries pack-update broadcasts into the shared PendingPacks map. Callers set enabled and then
 * call updateRegistration(), which registers or drops a broadcast receiver to match. While it is
 * registered, every extra of each ACTION_PACK_UPDATE broadcast is copied into
 * pendingPacks.entries.
 */
package app.oblanex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

/**
 * Listens for pack-state updates while enabled: registration is the receiver registered for them,
 * and each update's extras go into the pending packs.
 */
public final class PackUpdateListener {
    public static final String ACTION_PACK_UPDATE = "app.oblanex.PACK_UPDATE";

    public final Context context;
    public final PendingPacks pendingPacks;
    public BroadcastReceiver registration;
    public boolean enabled;

    public PackUpdateListener(Context context, PendingPacks pendingPacks) {
        this.context = context;
        this.pendingPacks = pendingPacks;
    }

    /** Registers the receiver when enabled and not yet registered, and unregisters it when disabled. */
    public final synchronized void updateRegistration() {
        // Both branches are guarded, so repeated calls with an unchanged flag do nothing and the
        // receiver is never registered twice.
        if (enabled && registration == null) {
            registration = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        // Locks the entries map so that a reader which also locks on it never sees
                        // a broadcast half copied; a key already present is overwritten by the new
                        // value.
                        synchronized (pendingPacks.entries) {
                            for (String key : extras.keySet()) {
                                pendingPacks.entries.put(key, extras.get(key));
                            }
                        }
                    }
                }
            };
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver.
            ContextCompat.registerReceiver(context, registration, new IntentFilter(ACTION_PACK_UPDATE),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        } else if (!enabled && registration != null) {
            context.unregisterReceiver(registration);
            registration = null;
        }
    }
}
