// Stand-in for the ads SDK's internal flag definitions: the flags that this app's code reads, with
// their values held in memory.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class yo {
    /** Finish ads initialisation off the calling thread. */
    public static final no S9 = new no(Boolean.FALSE);
    /** Load app-open ads on a background executor. */
    public static final no T9 = new no(Boolean.FALSE);
    /** Seconds that one mediation adapter may take to initialise. */
    public static final no D1 = new no(Long.valueOf(30L));
    /** Record a status entry when the adapter configuration is malformed. */
    public static final no O1 = new no(Boolean.TRUE);

    private yo() {
    }

    /** Readies the flags for use; here they are in memory already, so there is nothing to read. */
    public static void a(Context context) {
    }
}
