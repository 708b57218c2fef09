// Stand-in for the ads SDK's LoadAdError: the error an ad load fails with. With no ad server here,
// loads fail with the no-fill error.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The error of a request that got no ad (code 3). */
    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.");
    }
}
