// Stand-in for the ads SDK's config listener that DispatchTask kind 6 reads its adapter initializer C from.
package com.google.android.gms.internal.ads;

public final class yx0 {
    public final ay0 C;

    public yx0(ay0 C) {
        this.C = C;
    }
}
