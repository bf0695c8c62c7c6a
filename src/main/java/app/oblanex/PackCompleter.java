package app.oblanex;

import android.util.Log;

import com.google.android.play.core.assetpacks.c_2;
import com.google.android.play.core.assetpacks.j_2;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import lookups.PackLookup;

/**
 * Completes a pack: looks up its state, deletes the stored data for this session and timestamp if
 * it exists, and sets the status to 4.
 */
public final class PackCompleter implements ResultSource {
    public final j_2 pack;
    public final String packName;
    public final int sessionId;
    public final long timestamp;

    public PackCompleter(j_2 pack, String packName, int sessionId, long timestamp) {
        this.pack = pack;
        this.packName = packName;
        this.sessionId = sessionId;
        this.timestamp = timestamp;
    }

    @Override
    public final Object get() {
        j_2 packs = this.pack;
        String name = this.packName;
        List names = Arrays.asList(new String[]{name});
        PackState packState = (PackState) ((Map) packs.a(new PackLookup(2, packs, names))).get(name);
        String message;
        Object[] objArr;
        if (packState != null) {
            int status = packState.info.status;
            // Statuses 5, 6 and 4 are logged at error level, but completion still goes ahead.
            if (status == 5 || status == 6 || status == 4) {
                message = String.format("Could not find pack %s while trying to complete it", name);
                objArr = new Object[0];
                j_2.g.log(Log.ERROR, message, objArr);
            }
        } else {
            message = String.format("Could not find pack %s while trying to complete it", name);
            objArr = new Object[0];
            j_2.g.log(Log.ERROR, message, objArr);
        }
        c_2 storage = packs.a;
        int sessionId = this.sessionId;
        long timestamp = this.timestamp;
        // Deletion runs only when the path for this name, session and timestamp exists.
        if (storage.k(name, sessionId, timestamp).exists()) {
            c_2.g(storage.k(name, sessionId, timestamp));
        }
        // A pack with no state has no status to set.
        if (packState == null) {
            return null;
        }
        packState.info.status = 4;
        return null;
    }
}
