// Stand-in for the ads SDK's AdError: holds an error code and its message.
package com.google.android.gms.ads;

public class AdError {
    public final int a;
    public final String c;

    public AdError(int code, String message) {
        this.a = code;
        this.c = message;
    }
}
