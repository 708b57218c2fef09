// Stand-in for the ads SDK's shaded player PlaybackInfoUpdate: new playback info b, acknowledged operations c, a
// position discontinuity d with reason e, a play-when-ready change f with reason g.
package com.google.android.gms.internal.ads;

public final class kl2 {
    public final gm2 b;
    public int c;
    public boolean d;
    public int e;
    public boolean f;
    public int g;

    public kl2(gm2 b) {
        this.b = b;
    }
}
