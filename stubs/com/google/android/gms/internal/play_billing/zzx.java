// Stand-in for a Play Billing library internal (com.android.billingclient:billing), read by the
// app's decompiled launch path (InAppResultCallback): a not-null precondition.
package com.google.android.gms.internal.play_billing;

public final class zzx {
    private zzx() {}

    /** Throws NullPointerException with {@code message} when {@code reference} is null. */
    public static <T> T zzc(T reference, Object message) {
        if (reference == null) throw new NullPointerException(String.valueOf(message));
        return reference;
    }
}
