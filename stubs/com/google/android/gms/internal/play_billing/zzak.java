// Stand-in for a Play Billing library internal (com.android.billingclient:billing), read by the
// app's decompiled launch path (InAppResultCallback): the first element, or a default.
package com.google.android.gms.internal.play_billing;

import java.util.Iterator;

public final class zzak {
    private zzak() {}

    public static <T> T zza(Iterable<? extends T> iterable, T defaultValue) {
        Iterator<? extends T> iterator = iterable.iterator();
        return iterator.hasNext() ? iterator.next() : defaultValue;
    }
}
