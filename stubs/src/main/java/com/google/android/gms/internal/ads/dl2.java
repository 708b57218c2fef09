// Stand-in for the ads SDK's shaded player MediaSourceHolderSnapshot: b is the holder's current timeline.
package com.google.android.gms.internal.ads;

public final class dl2 {
    public zj0 b;

    public dl2(zj0 b) {
        this.b = b;
    }
}
