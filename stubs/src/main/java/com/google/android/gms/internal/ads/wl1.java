// Stand-in for the ads SDK's internal task-stage enum: the stage the ll1 providers name.
package com.google.android.gms.internal.ads;

public enum wl1 {
    SIGNALS
}
