/*
 * Mutable box for one boolean flag, with no synchronization of its own.
 */
package app.oblanex;

public final class StateFlag {
    public boolean enabled;

    public StateFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
