// Stand-in for an ads SDK internal: createEvent builds a client-side (CUI) event of the given name.
package adsclient;

import android.content.Context;

import com.google.android.gms.internal.ads.cm1;
import com.google.android.gms.internal.ads.mm1;

public final class CuiEvents {
    private CuiEvents() {
    }

    public static cm1 createEvent(Context context, mm1 name) {
        return new cm1(name);
    }
}
