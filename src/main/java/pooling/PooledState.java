/*
 * Holds one volatile flag, so a write on one thread is seen by the next reader on another.
 */
package pooling;

/**
 * The pooled flag that a Poolable object carries: FactoryPool sets it on release and clears it on
 * acquire.
 */
public final class PooledState {
    public static final class State {
        public volatile boolean isPooled;
    }
}
