// Stand-in for the ads SDK's shaded player PlaybackInfo: timeline a, period id b, requested position d and current
// position q (microseconds).
package com.google.android.gms.internal.ads;

public final class gm2 {
    public final zj0 a;
    public final zr2 b;
    public final long d;
    public final long q;

    public gm2(zj0 a, zr2 b, long d, long q) {
        this.a = a;
        this.b = b;
        this.d = d;
        this.q = q;
    }
}
