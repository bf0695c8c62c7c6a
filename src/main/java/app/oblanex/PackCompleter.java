/*
 * ResultSource that finishes one pack: it looks up the pack's PackState, logs an error when the
 * state is missing or already has status 4, 5 or 6, passes the session- and timestamp-specific
 * file from storage.k to c_2.g when it exists, then sets the state's info status to 4. get()
 * always returns null.
 */
package app.oblanex;

import android.util.Log;

import com.google.android.play.core.assetpacks.c_2;
import com.google.android.play.core.assetpacks.j_2;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import lookups.PackLookup;

public final class PackCompleter implements ResultSource {
    public final j_2 sessions;
    public final String packName;
    public final int sessionId;
    public final long timestamp;

    public PackCompleter(j_2 sessions, String packName, int sessionId, long timestamp) {
        this.sessions = sessions;
        this.packName = packName;
        this.sessionId = sessionId;
        this.timestamp = timestamp;
    }

    @Override
    public final Object get() {
        // A single-name list, so the lookup result is cast to a Map and read back by that same
        // name.
        List names = Arrays.asList(new String[]{packName});
        PackState packState = (PackState) ((Map) sessions.a(new PackLookup(2, sessions, names))).get(packName);
        if (packState != null) {
            int status = packState.info.status;
            // The same error text covers both a missing state and a status of 4, 5 or 6; status 2,
            // for example, passes without a log.
            if (status == 5 || status == 6 || status == 4) {
                j_2.g.log(Log.ERROR, String.format("Could not find pack %s while trying to complete it", packName), new Object[0]);
            }
        } else {
            j_2.g.log(Log.ERROR, String.format("Could not find pack %s while trying to complete it", packName), new Object[0]);
        }
        c_2 storage = sessions.a;
        // The file step runs whether or not a state was found.
        if (storage.k(packName, sessionId, timestamp).exists()) {
            c_2.g(storage.k(packName, sessionId, timestamp));
        }
        // A pack with no state has no status to set.
        if (packState == null) {
            return null;
        }
        // The write goes to the PackInfo object inside the looked-up state, so anything else
        // holding that PackInfo sees status 4 afterwards.
        packState.info.status = 4;
        return null;
    }
}
