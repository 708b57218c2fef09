// Stand-in for the ads SDK's internal flag definition: one flag holding its value in memory.
package com.google.android.gms.internal.ads;

public final class no {
    private final Object value;

    public no(Object value) {
        this.value = value;
    }

    /** The flag's value. */
    public Object d() {
        return value;
    }
}
