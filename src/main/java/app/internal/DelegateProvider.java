/*
 * Lets a provider be referenced before it exists; calling get() while delegate is still null
 * throws IllegalStateException rather than returning null.
 */
package app.internal;

import internal.Provider;
import internal.ScopedProvider;

/**
 * Stands for a provider that is built later: delegate is assigned once the target exists, and get()
 * hands out what the delegate gives.
 */
public final class DelegateProvider<T> implements ScopedProvider<T> {
    public Provider<T> delegate;

    @Override
    public T get() {
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.get();
    }
}
