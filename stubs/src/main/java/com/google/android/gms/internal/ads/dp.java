// Stand-in for the ads SDK's shaded player Assertions: H(expression) = checkState.
package com.google.android.gms.internal.ads;

public final class dp {
    private dp() {
    }

    public static void H(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
