/*
 * Returns Object, so the compiler does not check the result's type.
 */
package app.oblanex;

/**
 * Work that j_2 runs while it holds its lock; get() gives the work's result.
 */
public interface ResultSource {
    Object get();
}
