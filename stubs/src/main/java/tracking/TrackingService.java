// Stand-in for an SDK's measurement-style service: refuses work until initialize() and keeps the events it handles.
package tracking;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TrackingService {
    public final List<TrackingEvent> events = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean initialized;

    public void initialize() {
        initialized = true;
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public void handleEvent(TrackingEvent event) {
        events.add(event);
    }
}
