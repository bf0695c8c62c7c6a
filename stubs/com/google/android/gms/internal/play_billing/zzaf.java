// Stand-in for a Play Billing library internal (com.android.billingclient:billing), read by the
// app's decompiled launch path (InAppResultCallback): an unmodifiable copy of a list.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class zzaf {
    private zzaf() {}

    public static <E> List<E> zzj(List<? extends E> elements) {
        return Collections.unmodifiableList(new ArrayList<E>(elements));
    }
}
