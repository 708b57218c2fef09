// Stand-in for the ads SDK's internal service-backed flag groups: their values held in memory.
package com.google.android.gms.internal.ads;

public final class lq {
    /** Initialise on a background executor. */
    public static final no a = new no(Boolean.FALSE);
    /** Initialise on the serial executor. */
    public static final no b = new no(Boolean.FALSE);
    /** App-open loads may go to a background executor. */
    public static final no d = new no(Boolean.FALSE);

    private lq() {
    }
}
