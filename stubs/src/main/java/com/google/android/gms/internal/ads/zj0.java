// Stand-in for the ads SDK's shaded player Timeline: a number of periods; o() = isEmpty, n(uid, period) =
// getPeriodByUid, which fills the given period and returns it.
package com.google.android.gms.internal.ads;

public class zj0 {
    public final int periodCount;

    public zj0(int periodCount) {
        this.periodCount = periodCount;
    }

    public boolean o() {
        return periodCount == 0;
    }

    public Period n(Object uid, Period period) {
        period.uid = uid;
        return period;
    }

    public static final class Period {
        public Object uid;
    }
}
