// Stand-in for the ads SDK's internal native ad options parcel: holds the options version and the
// AdChoices corner; nothing here reads the other options, so they are not kept.
package com.google.android.gms.internal.ads;

public final class mr {
    public final int version;
    public final int adChoicesPlacement;

    public mr(int version, boolean b1, int i2, boolean b3, int adChoicesPlacement, Object videoOptions,
              boolean b6, int i7, int i8, boolean b9, int i10) {
        this.version = version;
        this.adChoicesPlacement = adChoicesPlacement;
    }
}
