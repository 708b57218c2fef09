// Stand-in for the ads SDK's client-side (CUI) event reporter: b() keeps each finished event.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class km1 {
    public final List<Map<String, Object>> events = Collections.synchronizedList(new ArrayList<>());

    public void b(Map<String, Object> event) {
        events.add(event);
    }
}
