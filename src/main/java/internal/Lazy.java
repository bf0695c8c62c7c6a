/*
 * Single-method interface read through get; Lazies.of builds one from a Provider.
 */
package internal;

/**
 * A value made on the first get() and handed out again on every later one.
 */
public interface Lazy<T> {
    T get();
}
