// Stand-in for the ads SDK's adapter status tracker: b(name) keeps the adapters whose initialisation started, e()
// makes a new status event, and list b keeps the status events added (guarded by this tracker).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class fx0 {
    public final List<HashMap<String, String>> b = new ArrayList<>();
    public final List<String> adapters = new ArrayList<>();

    public synchronized void b(String adapterName) {
        adapters.add(adapterName);
    }

    public HashMap<String, String> e() {
        return new HashMap<>();
    }
}
