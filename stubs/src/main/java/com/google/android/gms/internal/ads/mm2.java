// Stand-in for the ads SDK's shaded player PlaylistTimeline: h holds one child timeline per playlist item; its
// periods are theirs together.
package com.google.android.gms.internal.ads;

public final class mm2 extends zj0 {
    public final zj0[] h;

    public mm2(zj0... h) {
        super(countPeriods(h));
        this.h = h;
    }

    private static int countPeriods(zj0[] timelines) {
        int count = 0;
        for (zj0 timeline : timelines) {
            count += timeline.periodCount;
        }
        return count;
    }
}
