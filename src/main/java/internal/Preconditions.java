/*
 * Single null check that throws an NPE with no message, else returns its argument for inline use.
 */
package internal;

/**
 * Argument checks of the asset-pack component.
 */
public final class Preconditions {
    /** Throws NullPointerException when value is null, and returns it otherwise. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
