/*
 * Makes a new Dependency on every get() from the Context its provider returns at that time. The
 * raw provider is cast to Context, so a mismatch throws ClassCastException.
 */
package app.providers;

import android.content.Context;

import common.Dependency;
import internal.Provider;

/**
 * Builds the manager's context dependency on every get() call.
 */
public final class DependencyFactory implements Provider<Dependency> {
    public final Provider contextProvider;

    public DependencyFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Dependency get() {
        return new Dependency((Context) contextProvider.get());
    }
}
