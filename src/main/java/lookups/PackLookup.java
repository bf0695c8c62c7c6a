/*
 * Builds a fresh map from pack name to PackState for the requested names on every get, reading
 * sessions.e for each name.
 */
package lookups;

import app.oblanex.PackState;
import app.oblanex.ResultSource;

import com.google.android.play.core.assetpacks.j_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Looks up the session states of the named packs in the store; run through j_2.a, under its lock.
 * Names with no state are left out of the map.
 */
public final class PackLookup implements ResultSource {
    public final int kind;
    public final j_2 sessions;
    public final List<String> names;

    public PackLookup(int kind, j_2 sessions, List<String> names) {
        this.kind = kind;
        this.sessions = sessions;
        this.names = names;
    }

    @Override
    public Object get() {
        Map<String, PackState> states = new HashMap<>();
        for (String name : names) {
            PackState state = sessions.e.get(name);
            // Names without a state are skipped, a duplicate name rewrites the same key, and an
            // empty names list gives an empty map.
            if (state != null) {
                states.put(name, state);
            }
        }
        return states;
    }
}
