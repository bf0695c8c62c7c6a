/*
 * Holds one mutable int status field, which is 0 until something sets it.
 */
package app.oblanex;

/**
 * The part of a pack's session state that changes: its status, which completion sets to 4.
 */
public final class PackInfo {
    public int status;
}
