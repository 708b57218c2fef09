// Stand-in for the ads SDK's adapter configuration: an ad format and its settings.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public final class jw {
    public final String format;
    public final Bundle data;

    public jw(String format, Bundle data) {
        this.format = format;
        this.data = data;
    }
}
