/*
 * An enum of cellular network types, each carrying an integer value that a() returns and toString
 * prints in decimal.
 */
package com.google.android.gms.internal.ads;

public enum ll implements ic2 {

    CELLULAR_NETWORK_TYPE_UNSPECIFIED(0),


    TWO_G(1),


    THREE_G(2),

    LTE(4);

    public final int C;

    @Override
    public final int a() {
        return this.C;
    }

    @Override
    public final String toString() {
        return Integer.toString(C);
    }

    ll(int value) {
        this.C = value;
    }
}
