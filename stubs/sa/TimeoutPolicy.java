// Stand-in for an obfuscated timeout policy (sa): an amount of time in a unit.
// Why: an obfuscated name that no served package has. Only the called constructor; it keeps what it is
// given.
package sa;

import java.util.concurrent.TimeUnit;

import ra.DefaultTimeout;

public final class TimeoutPolicy {
    public final DefaultTimeout timeout;
    public final TimeUnit unit;

    public TimeoutPolicy(DefaultTimeout timeout, TimeUnit unit) {
        this.timeout = timeout;
        this.unit = unit;
    }
}
