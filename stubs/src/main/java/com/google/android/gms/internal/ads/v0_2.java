// Stand-in for the ads SDK's shaded Preconditions: l = checkNotNull.
package com.google.android.gms.internal.ads;

public final class v0_2 {
    private v0_2() {
    }

    public static Object l(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
