// Stand-in for the ads SDK's internal timing signal: holds its name and its stage.
package com.google.android.gms.internal.ads;

public final class zw0 {
    public final String a;
    public final wl1 b;

    public zw0(String name, wl1 stage) {
        this.a = name;
        this.b = stage;
    }
}
