/*
 * Single-method supplier interface; ScopedProvider adds Lazy on top of it.
 */
package internal;

/**
 * Hands out an instance of T; the asset-pack component's factories are Providers of what they build.
 */
public interface Provider<T> {
    T get();
}
