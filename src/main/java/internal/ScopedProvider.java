package internal;

/**
 * A Provider that hands out one instance for the whole asset-pack component, so it is also a Lazy.
 */
public interface ScopedProvider<T> extends Provider<T>, Lazy<T> {
}
