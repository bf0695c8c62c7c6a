/*
 * For id 1, get() hands back whatever second returns, uncast and unwrapped; any other id throws
 * AssertionError when get() runs.
 */
package app.providers;

import internal.Provider;

/**
 * Builds, by id, one of the objects that take three provided values. 1: the pack-state handler,
 * which is the one on the device (second), the store's service (third) having no part in it.
 */
public final class TripleSwitchingProvider implements Provider {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final int id;

    public TripleSwitchingProvider(Provider first, Provider second, Provider third, int id) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 1:
                // No new object is built here, so id 1 shares an instance whenever second returns
                // the same one.
                return second.get();
            default:
                throw new AssertionError(id);
        }
    }
}
