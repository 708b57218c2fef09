// Stand-in for the ads SDK's shaded player MediaPeriodId: period uid a and ad group index; b() = isAd. Equal when
// both are equal.
package com.google.android.gms.internal.ads;

import java.util.Objects;

public final class zr2 {
    public final Object a;
    public final int adGroupIndex;

    public zr2(Object a, int adGroupIndex) {
        this.a = a;
        this.adGroupIndex = adGroupIndex;
    }

    public boolean b() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof zr2 && Objects.equals(a, ((zr2) other).a) && adGroupIndex == ((zr2) other).adGroupIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, adGroupIndex);
    }
}
