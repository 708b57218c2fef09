// Stand-in for the ads SDK's adapter creation failure.
package com.google.android.gms.internal.ads;

public final class wj1 extends Exception {
    public wj1(String message) {
        super(message);
    }
}
