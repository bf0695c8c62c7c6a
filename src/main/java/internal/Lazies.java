/*
 * Static-only helper; the private constructor blocks instances and of delegates to Providers.lazy.
 */
package internal;

import app.internal.Providers;

/**
 * Turns a Provider into a Lazy that resolves it once, when first asked.
 */
public final class Lazies {
    private Lazies() {
    }

    public static <T> Lazy<T> of(Provider<T> provider) {
        return Providers.lazy(provider);
    }
}
