/*
 * Wraps a provider so its result is built at most once, using double-checked locking on the
 * volatile instance field, and is returned on every later get().
 */
package app.internal;

import internal.Lazy;
import internal.Provider;
import internal.ScopedProvider;

/**
 * Wraps providers so that the instance they build is made once and then shared.
 */
public final class Providers {
    private Providers() {
    }

    /** A provider that calls the given one once, on its first get(), and keeps the result. */
    public static <T> ScopedProvider<T> memoize(Provider<T> provider) {
        // An existing ScopedProvider, such as a DelegateProvider, is returned as it is and not
        // wrapped again.
        if (provider instanceof ScopedProvider) {
            return (ScopedProvider<T>) provider;
        }
        return new Memoized<>(provider);
    }

    /** The same, as a Lazy; a provider that already is one is handed back. */
    public static <T> Lazy<T> lazy(Provider<T> provider) {
        if (provider instanceof Lazy) {
            return (Lazy<T>) provider;
        }
        return new Memoized<>(provider);
    }

    private static final class Memoized<T> implements ScopedProvider<T> {
        /**
         * A private sentinel, rather than null, marks "not built yet", so a provider that returns
         * null is still called only once.
         */
        private static final Object UNSET = new Object();
        private Provider<T> provider;
        private volatile Object instance = UNSET;

        Memoized(Provider<T> provider) {
            this.provider = provider;
        }

        @Override
        public T get() {
            Object result = instance;
            if (result == UNSET) {
                synchronized (this) {
                    result = instance;
                    if (result == UNSET) {
                        result = provider.get();
                        instance = result;
                        // Dropping the provider after the first build lets it, and whatever it
                        // references, be collected; later calls never read it because instance is
                        // no longer UNSET.
                        provider = null;
                    }
                }
            }
            return (T) result;
        }
    }
}
