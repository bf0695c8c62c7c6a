// Stand-in for an obfuscated timeout constant (ra): the default amount of a timeout.
// Why: an obfuscated name that no served package has. Only the called member.
package ra;

public final class DefaultTimeout {
    public static final DefaultTimeout DEFAULT = new DefaultTimeout(1);

    public final long amount;

    private DefaultTimeout(long amount) {
        this.amount = amount;
    }
}
